/*
 * Gives Koin a definition function that constructs a GamesRepository, resolving no dependencies
 * from the container.
 */
package com.brivator.arkade.di.koin.module

import com.brivator.arkade.ui.screens.games.GamesRepository
import kotlin.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GamesRepositoryDefinition : Function2<Scope, DefinitionParameters, GamesRepository> {
    /**
     * Both arguments are ignored, and a fresh instance is built on every call.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GamesRepository =
        GamesRepository()
}

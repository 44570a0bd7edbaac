/*
 * Provides the Koin definition for GamesHolderRepository, building it directly with its
 * no-argument constructor and resolving no dependencies.
 */
package com.brivator.arkade.di.koin.module

import com.brivator.arkade.ui.screens.games.holder.GamesHolderRepository
import kotlin.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GamesHolderRepositoryDefinition : Function2<Scope, DefinitionParameters, GamesHolderRepository> {
    /**
     * Each call returns a newly constructed repository, since both arguments are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GamesHolderRepository =
        GamesHolderRepository()
}

/*
 * Supplies GameDetailsRepository to Koin through a definition object with the scope-and-parameters
 * signature.
 */
package com.brivator.arkade.di.koin.module

import com.brivator.arkade.ui.screens.game_details.GameDetailsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GameDetailsRepositoryDefinition : Function2<Scope, DefinitionParameters, GameDetailsRepository> {
    /**
     * Returns a freshly constructed repository, and nothing is looked up in the scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GameDetailsRepository = GameDetailsRepository()
}

/*
 * Provides a Koin definition, a function of a scope and definition parameters, that yields an
 * AboutRepository.
 */
package com.brivator.arkade.di.koin.module

import com.brivator.arkade.ui.screens.account.info.about.AboutRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AboutRepositoryDefinition : Function2<Scope, DefinitionParameters, AboutRepository> {
    /**
     * Each call builds a fresh instance without reading the scope or the parameters.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AboutRepository = AboutRepository()
}

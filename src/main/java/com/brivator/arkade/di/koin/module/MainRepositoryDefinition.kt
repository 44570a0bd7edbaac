/*
 * Koin definition that builds MainRepository when it is invoked with a scope and parameters.
 */
package com.brivator.arkade.di.koin.module

import com.brivator.arkade.ui.screens.main.MainRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MainRepositoryDefinition : Function2<Scope, DefinitionParameters, MainRepository> {
    /**
     * Returns a fresh instance, built without arguments, on every call.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MainRepository = MainRepository()
}

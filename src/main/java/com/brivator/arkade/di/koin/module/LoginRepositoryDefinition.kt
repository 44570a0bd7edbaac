/*
 * Supplies LoginRepository to Koin as a Function2 definition over a scope and parameters.
 */
package com.brivator.arkade.di.koin.module

import com.brivator.arkade.ui.screens.login.LoginRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginRepositoryDefinition : Function2<Scope, DefinitionParameters, LoginRepository> {
    /**
     * Construction takes no inputs from either argument.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginRepository = LoginRepository()
}

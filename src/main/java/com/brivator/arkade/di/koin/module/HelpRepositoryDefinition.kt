/*
 * Koin definition that yields HelpRepository when it is called with a scope and parameters.
 */
package com.brivator.arkade.di.koin.module

import com.brivator.arkade.ui.screens.account.info.help.HelpRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HelpRepositoryDefinition : Function2<Scope, DefinitionParameters, HelpRepository> {
    /**
     * Builds one new instance per invocation, using no inputs.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HelpRepository = HelpRepository()
}

/*
 * Supplies ChangePasswordRepository to Koin as a definition function over a scope and definition
 * parameters.
 */
package com.brivator.arkade.di.koin.module

import com.brivator.arkade.ui.screens.account.profile.edit.password.ChangePasswordRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChangePasswordRepositoryDefinition : Function2<Scope, DefinitionParameters, ChangePasswordRepository> {
    /**
     * Builds a new instance per call, with no arguments.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChangePasswordRepository = ChangePasswordRepository()
}

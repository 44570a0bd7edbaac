/*
 * Koin definition for ChangeEmailHolderRepository, written as a Kotlin object so that one shared
 * function instance serves as the definition.
 */
package com.brivator.arkade.di.koin.module

import com.brivator.arkade.ui.screens.account.profile.edit.email.ChangeEmailHolderRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChangeEmailHolderRepositoryDefinition :
    Function2<Scope, DefinitionParameters, ChangeEmailHolderRepository> {
    /**
     * Constructed with no arguments, independent of the scope and the parameters.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChangeEmailHolderRepository = ChangeEmailHolderRepository()
}

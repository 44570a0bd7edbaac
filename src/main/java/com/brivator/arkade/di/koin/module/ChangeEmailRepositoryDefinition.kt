/*
 * Produces ChangeEmailRepository for Koin through a Function2 definition that takes the resolving
 * scope and any definition parameters.
 */
package com.brivator.arkade.di.koin.module

import com.brivator.arkade.ui.screens.account.profile.edit.email.change_email.ChangeEmailRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChangeEmailRepositoryDefinition :
    Function2<Scope, DefinitionParameters, ChangeEmailRepository> {
    /**
     * Every invocation returns a separate instance built by the no-argument constructor.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChangeEmailRepository {
        return ChangeEmailRepository()
    }
}

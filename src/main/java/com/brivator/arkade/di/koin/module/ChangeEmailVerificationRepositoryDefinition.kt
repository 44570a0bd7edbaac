/*
 * Koin definition object whose invoke yields a ChangeEmailVerificationRepository, matching the
 * scope-and-parameters function type used for definitions.
 */
package com.brivator.arkade.di.koin.module

import com.brivator.arkade.ui.screens.account.profile.edit.email.verefication.ChangeEmailVerificationRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChangeEmailVerificationRepositoryDefinition :
    Function2<Scope, DefinitionParameters, ChangeEmailVerificationRepository> {
    /**
     * Builds the repository directly, without resolving anything from the scope or the parameters.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChangeEmailVerificationRepository =
        ChangeEmailVerificationRepository()
}

/*
 * Gives Koin a definition function for AddAvatarRegistrationRepository, shaped as Function2 over a
 * scope and definition parameters.
 */
package com.brivator.arkade.di.koin.module

import com.brivator.arkade.ui.screens.registration.avatar.AddAvatarRegistrationRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddAvatarRegistrationRepositoryDefinition :
    Function2<Scope, DefinitionParameters, AddAvatarRegistrationRepository> {
    /**
     * Returns a newly constructed repository on every invocation, and nothing is resolved from the
     * scope or taken from the parameters.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddAvatarRegistrationRepository {
        return AddAvatarRegistrationRepository()
    }
}

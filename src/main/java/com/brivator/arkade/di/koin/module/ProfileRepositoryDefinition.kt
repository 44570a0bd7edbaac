/*
 * Koin definition function that produces ProfileRepository from a scope and definition parameters.
 */
package com.brivator.arkade.di.koin.module

import com.brivator.arkade.ui.screens.account.profile.ProfileRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileRepositoryDefinition : Function2<Scope, DefinitionParameters, ProfileRepository> {
    /**
     * Builds the repository with its no-argument constructor on every call.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProfileRepository = ProfileRepository()
}

/*
 * Koin definition object that produces AddAvatarRepository instances when it is invoked with a
 * scope and parameters.
 */
package com.brivator.arkade.di.koin.module

import com.brivator.arkade.ui.screens.account.profile.edit.avatar.AddAvatarRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddAvatarRepositoryDefinition :
    Function2<Scope, DefinitionParameters, AddAvatarRepository> {
    /**
     * Uses the no-argument constructor, so this definition passes no injected dependencies to the
     * repository.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddAvatarRepository {
        return AddAvatarRepository()
    }
}

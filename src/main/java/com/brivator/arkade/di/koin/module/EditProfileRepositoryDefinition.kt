/*
 * Koin definition that creates an EditProfileRepository when it is invoked with a scope and
 * definition parameters.
 */
package com.brivator.arkade.di.koin.module

import com.brivator.arkade.ui.screens.account.profile.edit.EditProfileRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EditProfileRepositoryDefinition : Function2<Scope, DefinitionParameters, EditProfileRepository> {
    /**
     * Neither argument is consulted, because construction takes no inputs.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EditProfileRepository = EditProfileRepository()
}

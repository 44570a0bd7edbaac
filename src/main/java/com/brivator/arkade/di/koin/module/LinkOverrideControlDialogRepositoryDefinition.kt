/*
 * Backs the Koin definition for LinkOverrideControlDialogRepository, creating it with the empty
 * constructor and taking nothing from the scope.
 */
package com.brivator.arkade.di.koin.module

import com.brivator.arkade.ui.dialogs.link_override_control.LinkOverrideControlDialogRepository
import kotlin.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LinkOverrideControlDialogRepositoryDefinition : Function2<Scope, DefinitionParameters, LinkOverrideControlDialogRepository> {
    /**
     * Ignores both arguments, so resolution parameters cannot influence the created repository,
     * and each call gives a new one.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LinkOverrideControlDialogRepository =
        LinkOverrideControlDialogRepository()
}

/*
 * Supplies Koin with a definition that creates an UpdateFirmwareRepository through its no-argument
 * constructor, using nothing from the scope.
 */
package com.brivator.arkade.di.koin.module

import com.brivator.arkade.ui.screens.firmware.update.UpdateFirmwareRepository
import kotlin.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UpdateFirmwareRepositoryDefinition : Function2<Scope, DefinitionParameters, UpdateFirmwareRepository> {
    /**
     * Both arguments go unused, so every invocation simply returns a newly built repository.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UpdateFirmwareRepository =
        UpdateFirmwareRepository()
}

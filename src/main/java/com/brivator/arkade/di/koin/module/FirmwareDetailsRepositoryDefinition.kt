/*
 * Provides FirmwareDetailsRepository through an object that implements the Function2 definition
 * type.
 */
package com.brivator.arkade.di.koin.module

import com.brivator.arkade.ui.screens.firmware.details.FirmwareDetailsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FirmwareDetailsRepositoryDefinition : Function2<Scope, DefinitionParameters, FirmwareDetailsRepository> {
    /**
     * Calls the no-argument constructor and returns a distinct instance each time invoke runs.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FirmwareDetailsRepository = FirmwareDetailsRepository()
}

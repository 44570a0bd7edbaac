/*
 * Serves as a Koin definition that creates BlasterV1SettingsRepository instances without resolving
 * any dependencies from the container.
 */
package com.brivator.arkade.di.koin.module

import com.brivator.arkade.ui.screens.blaster.settings_v1.BlasterV1SettingsRepository
import kotlin.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BlasterV1SettingsRepositoryDefinition : Function2<Scope, DefinitionParameters, BlasterV1SettingsRepository> {
    /**
     * Neither argument is read; every invocation constructs a separate repository through the
     * empty constructor.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BlasterV1SettingsRepository =
        BlasterV1SettingsRepository()
}

/*
 * Koin definition object that creates LinkSettingsRepository from the scope and definition
 * parameters it receives.
 */
package com.brivator.arkade.di.koin.module

import com.brivator.arkade.ui.screens.link.settings.LinkSettingsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LinkSettingsRepositoryDefinition : Function2<Scope, DefinitionParameters, LinkSettingsRepository> {
    /**
     * Each call returns a new instance built without arguments.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LinkSettingsRepository = LinkSettingsRepository()
}

/*
 * Provides PairingRepository through an object that matches the Koin definition function type.
 */
package com.brivator.arkade.di.koin.module

import com.brivator.arkade.ui.screens.pairing.PairingRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PairingRepositoryDefinition : Function2<Scope, DefinitionParameters, PairingRepository> {
    /**
     * Each invocation constructs a new repository without consulting the scope or the parameters.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PairingRepository = PairingRepository()
}

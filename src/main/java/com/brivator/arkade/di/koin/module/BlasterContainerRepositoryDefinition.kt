/*
 * Supplies BlasterContainerRepository through an object that implements the
 * scope-plus-parameters-to-instance definition signature.
 */
package com.brivator.arkade.di.koin.module

import com.brivator.arkade.ui.screens.blaster.BlasterContainerRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BlasterContainerRepositoryDefinition :
    Function2<Scope, DefinitionParameters, BlasterContainerRepository> {
    /**
     * Creates a new repository per call, and the scope and parameters play no part in its
     * construction.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BlasterContainerRepository {
        return BlasterContainerRepository()
    }
}

/*
 * Supplies Koin with a definition function that builds a BlasterHolderRepository from nothing but
 * its no-argument constructor.
 */
package com.brivator.arkade.di.koin.module

import com.brivator.arkade.ui.screens.blaster.holder.BlasterHolderRepository
import kotlin.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BlasterHolderRepositoryDefinition : Function2<Scope, DefinitionParameters, BlasterHolderRepository> {
    /**
     * Ignores both the scope and the parameters, so each call yields a new repository.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BlasterHolderRepository =
        BlasterHolderRepository()
}

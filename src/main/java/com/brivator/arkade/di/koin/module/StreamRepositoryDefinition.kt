/*
 * Supplies StreamRepository to Koin as a definition object that takes a scope and parameters.
 */
package com.brivator.arkade.di.koin.module

import com.brivator.arkade.ui.screens.stream.StreamRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StreamRepositoryDefinition : Function2<Scope, DefinitionParameters, StreamRepository> {
    /**
     * Returns a new instance per invocation, independent of both arguments.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StreamRepository = StreamRepository()
}

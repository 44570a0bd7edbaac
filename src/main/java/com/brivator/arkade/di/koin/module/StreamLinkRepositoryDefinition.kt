/*
 * Works as the Koin definition function that constructs a StreamLinkRepository and takes no inputs
 * from the container.
 */
package com.brivator.arkade.di.koin.module

import com.brivator.arkade.ui.screens.link.stream.StreamLinkRepository
import kotlin.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StreamLinkRepositoryDefinition : Function2<Scope, DefinitionParameters, StreamLinkRepository> {
    /**
     * Neither the scope nor the parameters are consulted, and each call returns a separate
     * instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StreamLinkRepository =
        StreamLinkRepository()
}

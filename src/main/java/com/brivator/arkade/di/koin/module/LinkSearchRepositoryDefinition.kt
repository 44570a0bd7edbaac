/*
 * Provides LinkSearchRepository to Koin through an object that implements the definition function
 * type.
 */
package com.brivator.arkade.di.koin.module

import com.brivator.arkade.ui.screens.link.search.LinkSearchRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LinkSearchRepositoryDefinition : Function2<Scope, DefinitionParameters, LinkSearchRepository> {
    /**
     * Uses the no-argument constructor, so the scope and parameters have no effect on the result.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LinkSearchRepository = LinkSearchRepository()
}

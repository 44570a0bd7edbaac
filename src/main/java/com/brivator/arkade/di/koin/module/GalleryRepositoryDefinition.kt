/*
 * Koin definition function that produces GalleryRepository from a scope and definition parameters.
 */
package com.brivator.arkade.di.koin.module

import com.brivator.arkade.ui.screens.gallery.GalleryRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GalleryRepositoryDefinition : Function2<Scope, DefinitionParameters, GalleryRepository> {
    /**
     * Construction takes no arguments, so the result depends on neither input.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GalleryRepository = GalleryRepository()
}

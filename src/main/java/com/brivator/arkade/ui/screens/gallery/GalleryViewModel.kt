/*
 * Gallery screen view model whose GalleryRepository is supplied by Koin injection.
 */
package com.brivator.arkade.ui.screens.gallery

import com.brivator.arkade.base.BaseViewModel
import org.koin.core.inject

class GalleryViewModel() : BaseViewModel<GalleryRepository>() {

    override val repository: GalleryRepository by inject()

}

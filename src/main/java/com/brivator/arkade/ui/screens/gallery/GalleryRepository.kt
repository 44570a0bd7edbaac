/*
 * Gallery repository that adds nothing to BaseRepository.
 */
package com.brivator.arkade.ui.screens.gallery

import com.brivator.arkade.base.BaseRepository

class GalleryRepository() : BaseRepository()

/*
 * Repository for the app screen, adding nothing beyond BaseRepository.
 */
package com.brivator.arkade.ui.screens.app

import com.brivator.arkade.base.BaseRepository

class AppRepository : BaseRepository()

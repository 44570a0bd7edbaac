/*
 * Declares the splash screen's repository, adding nothing to BaseRepository.
 */
package com.brivator.arkade.ui.screens.splash

import com.brivator.arkade.base.BaseRepository

class SplashRepository : BaseRepository()

/*
 * Declares the welcome screen's repository, which adds nothing to BaseRepository.
 */
package com.brivator.arkade.ui.screens.welcome

import com.brivator.arkade.base.BaseRepository

class WelcomeRepository : BaseRepository()

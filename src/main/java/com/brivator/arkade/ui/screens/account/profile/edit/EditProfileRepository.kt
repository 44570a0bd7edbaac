package com.brivator.arkade.ui.screens.account.profile.edit

import com.brivator.arkade.base.BaseRepository

/**
 * Adds nothing to BaseRepository; it exists as the typed repository for EditProfileViewModel.
 */
class EditProfileRepository : BaseRepository()

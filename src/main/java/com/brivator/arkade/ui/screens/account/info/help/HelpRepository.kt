package com.brivator.arkade.ui.screens.account.info.help

import com.brivator.arkade.base.BaseRepository

/**
 * Has no members of its own; it supplies the repository type for HelpViewModel.
 */
class HelpRepository : BaseRepository()

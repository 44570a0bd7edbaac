/*
 * Adds nothing to BaseRepository; it is the account view model's repository type.
 */
package com.brivator.arkade.ui.screens.account

import com.brivator.arkade.base.BaseRepository

class AccountRepository : BaseRepository()

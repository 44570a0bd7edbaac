/*
 * Repository with no members of its own beyond what BaseRepository provides.
 */
package com.brivator.arkade.ui.screens.account.info

import com.brivator.arkade.base.BaseRepository

class InfoRepository : BaseRepository()

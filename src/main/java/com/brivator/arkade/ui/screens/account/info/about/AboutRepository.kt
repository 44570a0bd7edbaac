/*
 * Repository with no members of its own beyond what BaseRepository provides.
 */
package com.brivator.arkade.ui.screens.account.info.about

import com.brivator.arkade.base.BaseRepository

class AboutRepository : BaseRepository()

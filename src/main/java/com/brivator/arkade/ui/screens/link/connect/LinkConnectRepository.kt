/*
 * Typed repository for LinkConnectViewModel, adding nothing to BaseRepository.
 */
package com.brivator.arkade.ui.screens.link.connect

import com.brivator.arkade.base.BaseRepository

class LinkConnectRepository : BaseRepository()

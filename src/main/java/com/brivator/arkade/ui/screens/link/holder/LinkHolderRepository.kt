/*
 * Empty repository for the link holder; it adds nothing to BaseRepository.
 */
package com.brivator.arkade.ui.screens.link.holder

import com.brivator.arkade.base.BaseRepository

class LinkHolderRepository : BaseRepository()

/*
 * Empty repository for the link container; it adds nothing to BaseRepository.
 */
package com.brivator.arkade.ui.screens.link.container

import com.brivator.arkade.base.BaseRepository

class LinkContainerRepository : BaseRepository()

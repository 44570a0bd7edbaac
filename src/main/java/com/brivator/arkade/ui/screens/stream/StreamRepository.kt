/*
 * Declares the stream screen's repository, which adds nothing to BaseRepository.
 */
package com.brivator.arkade.ui.screens.stream

import com.brivator.arkade.base.BaseRepository

class StreamRepository : BaseRepository()

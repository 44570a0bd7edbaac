/*
 * Empty repository that gives the stream view models a type to resolve through Koin.
 */
package com.brivator.arkade.ui.screens.link.stream

import com.brivator.arkade.base.BaseRepository

class StreamLinkRepository: BaseRepository() {

}

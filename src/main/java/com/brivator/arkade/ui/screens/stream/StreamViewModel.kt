/*
 * Supplies the stream view model, whose repository is fetched lazily from Koin's root scope.
 */
package com.brivator.arkade.ui.screens.stream

import com.brivator.arkade.base.BaseViewModel

class StreamViewModel : BaseViewModel<StreamRepository>() {

    private val rootScope = getKoin().rootScope

    override val repository: StreamRepository by lazy {
        rootScope.get()
    }
}

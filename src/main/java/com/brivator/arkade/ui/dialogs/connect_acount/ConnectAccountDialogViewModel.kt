/*
 * View model for the connect-account dialog. Its repository is fetched lazily from Koin's root
 * scope on first access.
 */
package com.brivator.arkade.ui.dialogs.connect_acount

import com.brivator.arkade.base.BaseViewModel

class ConnectAccountDialogViewModel : BaseViewModel<ConnectAccountDialogRepository>() {

    private val rootScope = getKoin().rootScope

    override val repository: ConnectAccountDialogRepository by lazy {
        rootScope.get<ConnectAccountDialogRepository>()
    }
}

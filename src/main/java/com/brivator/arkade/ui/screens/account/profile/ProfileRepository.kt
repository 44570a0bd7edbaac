package com.brivator.arkade.ui.screens.account.profile

import com.brivator.arkade.base.BaseRepository

class ProfileRepository : BaseRepository() {
    /**
     * Not cached here; every read and write goes straight through to the shared provider.
     */
    var autoDetectCountry: Boolean
        get() = dataManager.sharedProvider.autoDetectCountry
        set(value) {
            dataManager.sharedProvider.autoDetectCountry = value
        }
}

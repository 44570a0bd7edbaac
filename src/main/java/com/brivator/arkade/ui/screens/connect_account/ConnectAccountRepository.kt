/*
 * Passes two suspend calls through to the data manager's API helper: a Google login keyed by uid
 * and a user-profile load.
 */
package com.brivator.arkade.ui.screens.connect_account

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.data.network.entity.LoginEntity
import com.brivator.arkade.data.network.entity.UserProfileEntity

class ConnectAccountRepository : BaseRepository() {

    suspend fun loginGoogle(uid: String): LoginEntity {
        return dataManager.getApiHelper().loginGoogle(uid)
    }

    suspend fun loadUserProfile(): UserProfileEntity {
        return dataManager.getApiHelper().getUserProfile()
    }
}

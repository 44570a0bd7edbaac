/*
 * Passes login and profile requests to the API helper of the dataManager inherited from
 * BaseRepository. Both are suspend calls that return the parsed entities.
 */
package com.brivator.arkade.ui.screens.login

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.data.network.entity.LoginEntity
import com.brivator.arkade.data.network.entity.UserProfileEntity

class LoginRepository : BaseRepository() {

    suspend fun login(login: String, password: String): LoginEntity =
        dataManager.apiHelper.login(login, password)

    suspend fun loadUserProfile(): UserProfileEntity = dataManager.apiHelper.getUserProfile()

}

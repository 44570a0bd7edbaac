/*
 * Data layer for account deletion that delegates the deletion request and deletion to
 * dataManager.apiHelper and profile syncing to the injected ProfileRepository.
 */
package com.brivator.arkade.ui.screens.account.profile.edit.delete_account

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.data.local.db.repository.ProfileRepository
import com.brivator.arkade.data.network.entity.DetailsEntity
import com.brivator.arkade.data.network.request.DeleteAccountRequest
import org.koin.core.inject

class DeleteAccountRepository : BaseRepository() {

    private val profileRepository: ProfileRepository by inject()

    suspend fun syncProfiles() = profileRepository.syncProfiles()

    /**
     * Sends the given request and returns the DetailsEntity from apiHelper.
     */
    suspend fun deleteAccount(
        deleteAccountRequest: DeleteAccountRequest,
    ): DetailsEntity = dataManager.apiHelper.deleteAccount(deleteAccountRequest)

    suspend fun deleteAccountRequest() = dataManager.apiHelper.deleteAccountRequest()
}

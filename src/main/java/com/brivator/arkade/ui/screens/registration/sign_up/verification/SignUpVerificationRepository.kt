/*
 * Wraps the API helper held by the base repository's data manager, exposing three suspending
 * network calls for the verification flow: resending a code to an email, submitting an entered
 * code, and fetching the user profile. Each call returns the API helper's result unchanged, with
 * no caching or mapping here.
 */
package com.brivator.arkade.ui.screens.registration.sign_up.verification

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.data.network.entity.DetailsEntity
import com.brivator.arkade.data.network.entity.UserProfileEntity
import com.brivator.arkade.data.network.entity.VerificationEntity
import com.brivator.arkade.data.network.request.AuthorizationVerificationRequest

class SignUpVerificationRepository : BaseRepository() {

    suspend fun resendEmailVerificationCode(email: String): DetailsEntity {
        return dataManager.apiHelper.resendEmailVerificationCode(email)
    }

    suspend fun sendVerificationCode(request: AuthorizationVerificationRequest): VerificationEntity {
        return dataManager.apiHelper.sendVerificationCode(request)
    }

    suspend fun loadUserProfile(): UserProfileEntity {
        return dataManager.apiHelper.getUserProfile()
    }
}

/*
 * Forwards sign-up validation and account creation to dataManager.apiHelper as suspend calls,
 * returning each DetailsEntity unchanged; nothing is caught here, so network failures reach the
 * caller.
 */
package com.brivator.arkade.ui.screens.registration.sign_up

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.data.network.entity.DetailsEntity

class SignUpRepository : BaseRepository() {

    suspend fun validateUsername(username: String): DetailsEntity = dataManager.apiHelper.validateUsername(username)
    suspend fun validateEmail(email: String): DetailsEntity = dataManager.apiHelper.validateEmail(email)
    suspend fun validatePassword(password: String): DetailsEntity = dataManager.apiHelper.validatePassword(password)
    /**
     * Arguments are passed to authorization in the order username, email, password.
     */
    suspend fun signup(username: String, email: String, password: String): DetailsEntity = dataManager.apiHelper.authorization(username, email, password)

}

/*
 * Holds the login form state and runs the sign-in. The credentials are sent first; then stored
 * user data is cleared, the returned token is stored, and the user profile is loaded and stored
 * before eldLogin is posted. Failures go to onLoginError. It turns a connection failure into a
 * generic message. Each API error code is mapped to a field error, an inactive-user event, a token
 * reset with a retry, or a general error.
 */
package com.brivator.arkade.ui.screens.login

import androidx.lifecycle.MutableLiveData
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.data.network.entity.error.ApiErrorCodes
import com.brivator.arkade.data.network.entity.error.ApiErrorEntity
import com.brivator.arkade.utils.live_data.EventLiveData
import com.brivator.arkade.utils.live_data.SingleLiveData
import com.brivator.arkade.utils.network.DefaultErrorHandler
import org.koin.core.inject
import timber.log.Timber

class LoginViewModel : BaseViewModel<LoginRepository>() {

    override val repository: LoginRepository by inject()

    val ldLogin = MutableLiveData<String>()

    val ldPassword = MutableLiveData<String>()

    val ldLoginError = MutableLiveData<String>()

    val ldPasswordError = MutableLiveData<String>()

    val eldLogin = EventLiveData()

    val sldUserIsNotActive = SingleLiveData<String>()

    fun login() {
        // Either field being unset stops the method before any request. An empty string still
        // passes this check.
        val login = ldLogin.value ?: return
        val password = ldPassword.value ?: return

        launch(::onLoginError) {
            showProcessProgress()
            val loginEntity = repository.login(login, password)
            // User data is dropped only after the login call succeeds and before the new token is
            // written, so a failed attempt leaves the earlier stored data in place.
            repository.dropUserData()
            repository.setToken(loginEntity.token)
            repository.setUserProfile(repository.loadUserProfile())
            hideProgress()
            eldLogin.post()
        }
    }

    private fun onLoginError(throwable: Throwable) {
        Timber.e(throwable)
        hideProgress()
        val error = DefaultErrorHandler(context, throwable)
        if (error.isInternetConnectionError) {
            showInternetConnectionError()
        } else {
            error.apiErrors?.forEach { apiError ->
                when (ApiErrorCodes.fromCode(apiError.code)) {
                    ApiErrorCodes.USER_IS_NOT_REGISTERED,
                    ApiErrorCodes.USERNAME_EMAIL_IS_REQUIRED ->
                        sendLoginError(apiError)

                    ApiErrorCodes.USER_IS_NOT_ACTIVE ->
                        sldUserIsNotActive.postValue(ldLogin.value ?: return)

                    ApiErrorCodes.PASSWORD_IS_REQUIRED,
                    ApiErrorCodes.USER_PASSWORD_IS_INVALID ->
                        sendPasswordError(apiError)

                    // Clears the stored token and runs the whole login again with the same field
                    // values.
                    ApiErrorCodes.AUTH_INVALID_TOKEN -> {
                        repository.setToken(null)
                        login()
                    }

                    else -> showError(apiError.getMessageFromApiError(context))
                }
            }
        }
    }

    private fun sendLoginError(error: ApiErrorEntity.Error) =
        ldLoginError.postValue(error.getMessageFromApiError(context))

    private fun sendPasswordError(error: ApiErrorEntity.Error) =
        ldPasswordError.postValue(error.getMessageFromApiError(context))

}

/*
 * Holds the email-change form and submits it. changeEmail reads ldEmail and ldPassword, then calls
 * the repository inside launch with progress shown. On success it shows the server message and
 * fires eldSuccess. Failures go to onChangeEmailError, which maps API error codes onto the email
 * or password error LiveData or onto a general error.
 */
package com.brivator.arkade.ui.screens.account.profile.edit.email.change_email

import androidx.lifecycle.MutableLiveData
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.data.network.entity.error.ApiErrorCodes
import com.brivator.arkade.utils.live_data.EventLiveData
import com.brivator.arkade.utils.network.DefaultErrorHandler
import timber.log.Timber

class ChangeEmailViewModel : BaseViewModel<ChangeEmailRepository>() {

    private val rootScope = getKoin().rootScope
    override val repository: ChangeEmailRepository by lazy { rootScope.get() }

    val ldEmail = MutableLiveData<String>()
    val ldEmailError = MutableLiveData<String>()
    val ldPassword = MutableLiveData<String>()
    val ldPasswordError = MutableLiveData<String>()
    val eldSuccess = EventLiveData()

    /**
     * Falls back to true when no profile is returned, so the password field stays shown and
     * required.
     */
    val passwordIsExist: Boolean
        get() = repository.getUserProfile()?.passwordIsExist ?: true

    fun changeEmail() {
        // A null email stops here without a request; an empty string is still sent.
        val email = ldEmail.value ?: return
        val password = ldPassword.value

        launch(::onChangeEmailError) {
            showProcessProgress()
            val response = repository.changeEmail(email, password)
            hideProgress()
            showMessage(response.detail)
            eldSuccess.post()
        }
    }

    private fun onChangeEmailError(throwable: Throwable) {
        Timber.e(throwable)
        hideProgress()
        val errorHandler = DefaultErrorHandler(context, throwable)
        // A connection failure shows only the connection error and skips per-field mapping.
        if (errorHandler.isInternetConnectionError) {
            showInternetConnectionError()
            return
        }
        // Each API error is routed on its own; several errors for one field each call postValue,
        // so observers may see only the last.
        errorHandler.apiErrors?.forEach {
            when (ApiErrorCodes.fromCode(it.code)) {
                ApiErrorCodes.EMAIL_IS_REQUIRED,
                ApiErrorCodes.EMAIL_IS_ALREADY_EXISTS,
                ApiErrorCodes.EMAIL_IS_INVALID ->
                    ldEmailError.postValue(it.getMessageFromApiError(context))
                ApiErrorCodes.PASSWORD_IS_REQUIRED,
                ApiErrorCodes.USER_PASSWORD_IS_INVALID ->
                    ldPasswordError.postValue(it.getMessageFromApiError(context))
                else -> showError(it.getMessageFromApiError(context))
            }
        }
    }

}

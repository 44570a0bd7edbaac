/*
 * Drives the email-code step of sign-up: it holds the entered code and its error text in LiveData
 * and submits the code together with the email. On success it replaces the stored user data with
 * the returned token and a freshly loaded profile, then fires a one-time success event. Failures
 * go to onSendCodeError.
 */
package com.brivator.arkade.ui.screens.registration.sign_up.verification

import androidx.lifecycle.MutableLiveData
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.data.network.entity.error.ApiErrorCodes
import com.brivator.arkade.data.network.entity.error.ApiErrorCodes.CODE_IS_EXPIRED
import com.brivator.arkade.data.network.entity.error.ApiErrorCodes.CODE_IS_REQUIRED
import com.brivator.arkade.data.network.entity.error.ApiErrorCodes.CODE_NOT_FOUND
import com.brivator.arkade.data.network.request.AuthorizationVerificationRequest
import com.brivator.arkade.utils.live_data.EventLiveData
import com.brivator.arkade.utils.network.DefaultErrorHandler
import org.koin.core.inject
import timber.log.Timber

class SignUpVerificationViewModel(val email: String) :
    BaseViewModel<SignUpVerificationRepository>() {

    override val repository: SignUpVerificationRepository by inject()
    val ldCode = MutableLiveData<String>("")
    val ldCodeError = MutableLiveData<String>()
    val eldSuccess = EventLiveData()

    fun resendCode() {
        launch {
            repository.resendEmailVerificationCode(email)
            // Shown only after the resend call returns without throwing.
            showMessage(context.getString(R.string.auth_verification_code_resend_message, email))
        }
    }

    fun sendCode() {
        // Skips the request only when the value is null. The initial empty string is still sent.
        val code = ldCode.value ?: return
        launch(::onSendCodeError) {
            showProcessProgress()
            val response = repository.sendVerificationCode(
                AuthorizationVerificationRequest(email, code)
            )
            // Old data is dropped first, so it cannot remove the token and profile saved next. The
            // profile is loaded after the new token is set.
            repository.dropUserData()
            repository.setToken(response.token)
            repository.setUserProfile(repository.loadUserProfile())
            hideProgress()
            eldSuccess.post()
        }
    }

    /**
     * Also hides progress, because a thrown error skips the hideProgress call in sendCode.
     */
    private fun onSendCodeError(throwable: Throwable) {
        Timber.e(throwable)
        val apiErrorHandler = DefaultErrorHandler(context, throwable)
        // With no API error, the general error handling is used.
        if (apiErrorHandler.apiErrors?.firstOrNull() == null) handelError(apiErrorHandler)
        // When no API error exists, this block is skipped, so handelError runs only once.
        apiErrorHandler.apiErrors?.firstOrNull()?.let { apiError ->
            // Code-related errors are shown on the code field, the rest go to the common handler
            when (ApiErrorCodes.fromCode(apiError.code)) {
                CODE_IS_REQUIRED,
                CODE_NOT_FOUND,
                CODE_IS_EXPIRED -> {
                    ldCodeError.postValue(apiError.getMessageFromApiError(context))
                }
                else -> handelError(apiErrorHandler)
            }
        }
        hideProgress()
    }
}

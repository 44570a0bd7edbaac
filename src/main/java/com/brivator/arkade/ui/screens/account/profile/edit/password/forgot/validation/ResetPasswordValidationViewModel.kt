/*
 * Holds the reset-code screen's state: the entered code, an error text for it and a one-shot
 * success event. resendCode asks the server to send a new code and shows a message. sendCode
 * checks the current code against the email given at construction and posts success, and its
 * failures go to onSendCodeError.
 */
package com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.validation

import androidx.lifecycle.MutableLiveData
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.data.network.entity.error.ApiErrorCodes
import com.brivator.arkade.utils.live_data.EventLiveData
import com.brivator.arkade.utils.network.DefaultErrorHandler
import org.koin.core.inject
import timber.log.Timber

class ResetPasswordValidationViewModel(val email: String) :
    BaseViewModel<ResetPasswordValidationRepository>() {

    override val repository: ResetPasswordValidationRepository by inject()

    val ldCode = MutableLiveData("")
    val ldCodeError = MutableLiveData<String>()

    val eldSuccess = EventLiveData()

    fun resendCode() {
        launch {
            showProcessProgress()
            repository.resetPassword(email)
            hideProgress()
            showMessage(context.getString(R.string.reset_password_verification_resend_message,email))
        }
    }

    fun sendCode() {
        // With no code value, no request is made.
        val code = ldCode.value ?: return
        launch(::onSendCodeError) {
            showProcessProgress()
            repository.resetPasswordCheck(email, code)
            hideProgress()
            // Reached only when the check returns without throwing, so the fragment navigates only
            // after the server accepts the code.
            eldSuccess.post()
        }
    }

    // Code-related errors go to the input field, anything else to the default handler
    private fun onSendCodeError(throwable: Throwable) {
        Timber.e(throwable)
        val defaultErrorHandler = DefaultErrorHandler(context, throwable)
        val apiError = defaultErrorHandler.apiErrors?.firstOrNull()
        // With no parsed API error, the general error handling is used.
        if (apiError == null) handelError(defaultErrorHandler)
        apiError?.let {
            // For example, an expired code puts its message on the code field, while any other
            // recognised code goes to handelError.
            val code = ApiErrorCodes.fromCode(apiError.code)
            when (code) {
                ApiErrorCodes.CODE_IS_REQUIRED,
                ApiErrorCodes.CODE_NOT_FOUND,
                ApiErrorCodes.CODE_IS_EXPIRED -> ldCodeError.postValue(it.getMessageFromApiError(context))
                else -> handelError(defaultErrorHandler)
            }
        }
        hideProgress()
    }


}

/*
 * Holds the typed new password and submits it with the email and code given to the constructor.
 * resetPassword shows progress, sends the request through the repository and posts eldSuccess. Any
 * thrown error goes to onResetPasswordError, which routes password validation errors into
 * ldNewPasswordError before the shared error handling. Progress is hidden on both paths.
 */
package com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.new_password

import androidx.lifecycle.MutableLiveData
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.data.network.entity.error.ApiErrorCodes
import com.brivator.arkade.data.network.request.ResetPasswordConfirmRequest
import com.brivator.arkade.utils.live_data.EventLiveData
import com.brivator.arkade.utils.network.DefaultErrorHandler
import org.koin.core.inject
import timber.log.Timber

class NewPasswordViewModel(val email: String, val code: String) : BaseViewModel<NewPasswordRepository>() {

    //======================
    // Repository
    //======================
    override val repository: NewPasswordRepository by inject()

    //======================
    // Live Data
    //======================
    val ldNewPassword = MutableLiveData("")
    val ldNewPasswordError = MutableLiveData("")

    //======================
    // Event Live Data
    //======================
    val eldSuccess = EventLiveData()

    fun resetPassword() {
        // Only a null value stops here. An empty password is still sent, so the fragment's
        // disabled button is what blocks it.
        val password = ldNewPassword.value ?: return
        launch(::onResetPasswordError) {
            showProcessProgress()
            val resetPasswordConfirmRequest = ResetPasswordConfirmRequest(
                email,
                code,
                password
            )
            repository.resetPassword(resetPasswordConfirmRequest)
            // Reached only if the request did not throw. On failure, progress is hidden in
            // onResetPasswordError instead.
            hideProgress()
            eldSuccess.post()
        }

    }

    private fun onResetPasswordError(throwable: Throwable) {
        Timber.e(throwable)
        val errorHandler = DefaultErrorHandler(context, throwable)
        // Only the first API error is inspected. Codes other than the four password ones leave the
        // field error unchanged.
        apiErrorsFromDefaultErrorHandler@ errorHandler.apiErrors?.let { errorsFromDefaultErrorHandler ->
            errorsFromDefaultErrorHandler.firstOrNull()?.let {
                when (ApiErrorCodes.fromCode(it.code)) {
                    ApiErrorCodes.PASSWORD_IS_REQUIRED,
                    ApiErrorCodes.PASSWORD_LENGTH_ERROR,
                    ApiErrorCodes.PASSWORD_IS_TOO_COMMON,
                    ApiErrorCodes.PASSWORD_IS_INVALID -> ldNewPasswordError.postValue(it.getMessageFromApiError(context))
                    else -> {
                    }
                }
            }
        }
        // Runs for every failure, including ones already shown as a field error.
        handelError(errorHandler)
        hideProgress()
    }
}

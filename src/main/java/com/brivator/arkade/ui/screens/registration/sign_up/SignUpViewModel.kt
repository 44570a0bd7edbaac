/*
 * Holds the sign-up form's fields and per-field error messages as LiveData, checks each field with
 * the repository, and submits the whole form. Each validate call reads its field, does nothing if
 * the field is null, and fires that field's event if the check succeeds. If a check fails, the
 * matching handler posts the first API error message into that field's error LiveData. Sign-up
 * needs all three fields, shows progress around the call and posts the email on success. A failed
 * sign-up is routed by error code to a field, to the general handler, or to a plain error message.
 */
package com.brivator.arkade.ui.screens.registration.sign_up

import androidx.lifecycle.MutableLiveData
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.data.network.entity.error.ApiErrorCodes
import com.brivator.arkade.utils.live_data.EventLiveData
import com.brivator.arkade.utils.live_data.SingleLiveData
import com.brivator.arkade.utils.network.DefaultErrorHandler
import org.koin.core.inject
import timber.log.Timber

class SignUpViewModel : BaseViewModel<SignUpRepository>() {

    override val repository: SignUpRepository by inject()

    val ldUsername = MutableLiveData<String?>()
    val ldEmail = MutableLiveData<String?>()
    val ldPassword = MutableLiveData<String?>()
    val ldUsernameError = MutableLiveData<String>()
    val ldEmailError = MutableLiveData<String>()
    val ldPasswordError = MutableLiveData<String>()
    val ldAge = MutableLiveData(false)
    val sldSuccess = SingleLiveData<String>()//Email

    val eldUsernameSuccess = EventLiveData()
    val eldEmailSuccess = EventLiveData()
    val eldPasswordSuccess = EventLiveData()

    fun validateUsername() {
        // A null value means the field was never filled, so no request or event happens; an empty
        // string is not null and is still sent.
        val username = ldUsername.value ?: return
        // The error lambda wraps the throwable in a DefaultErrorHandler so onUsernameError can
        // read its API errors.
        launch({ onUsernameError(DefaultErrorHandler(context, it)) }) {
            repository.validateUsername(username)
            // Reached only if validateUsername did not throw, so the event means the server
            // accepted the name.
            eldUsernameSuccess.post()
        }
    }

    fun validateEmail() {
        val email = ldEmail.value ?: return
        launch({ onEmailError(DefaultErrorHandler(context, it)) }) {
            repository.validateEmail(email)
            eldEmailSuccess.post()
        }
    }

    fun validatePassword() {
        val password = ldPassword.value ?: return
        launch({ onPasswordError(DefaultErrorHandler(context, it)) }) {
            repository.validatePassword(password)
            eldPasswordSuccess.post()
        }
    }

    fun sigup() {
        val username = ldUsername.value?:return
        val email = ldEmail.value ?: return
        val password = ldPassword.value ?: return
        // If signup throws, the hideProgress call below is skipped, which is why every branch of
        // onSignupError hides progress itself.
        launch(::onSignupError){
            showProcessProgress()
            repository.signup(username,email,password)
            hideProgress()
            sldSuccess.postValue(email)
        }
    }

    private fun onSignupError(throwable: Throwable) {
        val errorHandler = DefaultErrorHandler(context, throwable)
        // Only the first API error decides which field shows the message
        errorHandler.apiErrors?.firstOrNull()?.also {
            // For example, EMAIL_IS_ALREADY_EXISTS sends the message to the email field rather
            // than to the general error display.
            when (ApiErrorCodes.fromCode(it.code)) {
                ApiErrorCodes.USERNAME_IS_REQUIRED,
                ApiErrorCodes.USERNAME_LENGTH_ERROR,
                ApiErrorCodes.USERNAME_IS_ALREADY_EXISTS,
                ApiErrorCodes.USERNAME_IS_INVALID -> {
                    onUsernameError(errorHandler)
                    hideProgress()
                    // Returning here keeps the general showError below from also firing.
                    return
                }
                ApiErrorCodes.EMAIL_IS_REQUIRED,
                ApiErrorCodes.EMAIL_IS_ALREADY_EXISTS,
                ApiErrorCodes.EMAIL_IS_INVALID -> {
                    onEmailError(errorHandler)
                    hideProgress()
                    return
                }
                ApiErrorCodes.PASSWORD_IS_REQUIRED,
                ApiErrorCodes.PASSWORD_LENGTH_ERROR,
                ApiErrorCodes.PASSWORD_IS_INVALID,
                ApiErrorCodes.PASSWORD_IS_TOO_COMMON -> {
                    onPasswordError(errorHandler)
                    hideProgress()
                    return
                }
                else -> {
                    handelError(errorHandler)
                    hideProgress()
                    return
                }
            }

        }
        // Reached only when there are no API errors (a null or empty list), for example on a
        // failure that is not an API error.
        hideProgress()
        showError(errorHandler.message)
    }

    private fun onUsernameError(errorHandel: DefaultErrorHandler) {
        Timber.e(errorHandel.throwable, "Invalid username")
        // Failures that are not API errors are only logged, and the field's previous error text
        // stays.
        if (errorHandel.isApiError)
            errorHandel.apiErrors?.firstOrNull()?.also {
                // postValue lets this handler run on any thread, because LiveData hands the value
                // to the main thread.
                ldUsernameError.postValue(it.getMessageFromApiError(context))
            }
    }

    private fun onPasswordError(errorHandel: DefaultErrorHandler) {
        Timber.e(errorHandel.throwable, "Invalid password")
        if (errorHandel.isApiError)
            errorHandel.apiErrors?.firstOrNull()?.also {
                ldPasswordError.postValue(it.getMessageFromApiError(context))
            }
    }

    private fun onEmailError(errorHandel: DefaultErrorHandler) {
        Timber.e(errorHandel.throwable, "Invalid email")
        if (errorHandel.isApiError)
            errorHandel.apiErrors?.firstOrNull()?.also {
                ldEmailError.postValue(it.getMessageFromApiError(context))
            }
    }
}

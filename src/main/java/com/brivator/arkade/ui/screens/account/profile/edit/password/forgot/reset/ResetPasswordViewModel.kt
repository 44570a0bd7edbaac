/*
 * Holds the email field state and runs the reset request. The repository call sits between showing
 * and hiding progress, then a one-shot success event is posted. Failures go to
 * onResetPasswordError, which puts email-related API errors into ldEmailError.
 */
package com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.reset

import androidx.lifecycle.MutableLiveData
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.data.network.entity.error.ApiErrorCodes
import com.brivator.arkade.utils.live_data.EventLiveData
import com.brivator.arkade.utils.network.DefaultErrorHandler
import timber.log.Timber

class ResetPasswordViewModel : BaseViewModel<ResetPasswordRepository>() {

  override val repository: ResetPasswordRepository by lazy { getKoin().rootScope.get() }

  val ldEmail = MutableLiveData("")
  val ldEmailError = MutableLiveData("")
  val eldSuccess = EventLiveData()

  fun resetPassword() {
    // A null email skips the request. An empty one is still sent, because only the fragment's
    // button guards against it.
    ldEmail.value?.let { email ->
      launch(::onResetPasswordError) {
        showProcessProgress()
        repository.resetPassword(email)
        // Reached only if the call returns normally. On failure, onResetPasswordError hides
        // progress instead.
        hideProgress()
        eldSuccess.post()
      }
    }
  }

  private fun onResetPasswordError(throwable: Throwable) {
    Timber.e(throwable)

    val errorHandler = DefaultErrorHandler(context, throwable)
    // Only the first API error is used. When there are none, the general error handling is used.
    if (errorHandler.apiErrors?.firstOrNull() == null) handelError(errorHandler)
    errorHandler.apiErrors?.firstOrNull()?.let { error ->
      when (ApiErrorCodes.fromCode(error.code)) {
        // These four codes concern the email, so their message is shown on the field rather than
        // passed to the general handler.
        ApiErrorCodes.EMAIL_IS_REQUIRED,
        ApiErrorCodes.EMAIL_IS_INVALID,
        ApiErrorCodes.USER_IS_NOT_REGISTERED,
        ApiErrorCodes.USER_IS_NOT_ACTIVE -> {
          ldEmailError.postValue(error.getMessageFromApiError(context))
        }

        else -> handelError(errorHandler)
      }
    }
    hideProgress()
  }
}

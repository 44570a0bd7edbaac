/*
 * Lets the user confirm an email change with a verification code, using the email and optional
 * password passed in. resendCode repeats the change-email request to get a new code. sendCode
 * verifies the code held in ldCode. A successful check fires eldSuccess once. Rejections of the
 * code itself are posted to ldErrorCode, and other failures are shown as general errors.
 */
package com.brivator.arkade.ui.screens.account.profile.edit.email.verefication

import androidx.lifecycle.MutableLiveData
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.data.network.entity.error.ApiErrorCodes
import com.brivator.arkade.utils.live_data.EventLiveData
import com.brivator.arkade.utils.network.DefaultErrorHandler
import org.koin.core.inject
import timber.log.Timber

/**
 * Change email verification view model.
 */
class ChangeEmailVerificationViewModel(
	val email: String,
	val password: String?
) : BaseViewModel<ChangeEmailVerificationRepository>() {

	override val repository: ChangeEmailVerificationRepository by inject()

	val ldCode = MutableLiveData<String>()
	val eldSuccess = EventLiveData()

	val ldErrorCode = MutableLiveData<String>()

	/**
	 * Resend code.
	 */
	fun resendCode() {
		launch {
			showProcessProgress()
			// Resending reuses the change-email request with the same email and password, and the
			// returned detail is read but not used.
			repository.changeEmail(email, password).detail
			showMessage(getString(R.string.auth_verification_code_resend_message_description))
			hideProgress()
		}
	}

	/**
	 * Send code.
	 */
	fun sendCode() {
		// If no code has been entered yet, nothing is sent and no progress is shown.
		val code = ldCode.value ?: return
		// Failures go to onSendCodeError, so hideProgress and the success event run only when
		// verification returns normally.
		launch(::onSendCodeError) {
			showProcessProgress()
			repository.verifyChangeEmail(code)
			hideProgress()
			eldSuccess.post()
		}
	}

	/**
	 * On send code error.
	 */
	private fun onSendCodeError(throwable: Throwable) {
		Timber.e(throwable)
		hideProgress()
		val errorHandler = DefaultErrorHandler(context, throwable)
		val isInternetConnectionError = errorHandler.isInternetConnectionError
		// A connection failure is reported once and skips the per-error API handling below.
		if (isInternetConnectionError) {
			showInternetConnectionError()
			return
		}
		// Each API error is handled on its own, so one response can both set the field error and
		// show general errors.
		errorHandler.apiErrors?.forEach { apiError ->
			when (ApiErrorCodes.fromCode(apiError.code)) {
				// A missing, unknown or expired code is attached to the code field through
				// ldErrorCode, and any other code is shown as a general error.
				ApiErrorCodes.CODE_IS_REQUIRED,
				ApiErrorCodes.CODE_NOT_FOUND,
				ApiErrorCodes.CODE_IS_EXPIRED -> {
					ldErrorCode.postValue(apiError.getMessageFromApiError(context))
				}
				else -> {
					showError(apiError.getMessageFromApiError(context))
				}
			}
		}
	}
}

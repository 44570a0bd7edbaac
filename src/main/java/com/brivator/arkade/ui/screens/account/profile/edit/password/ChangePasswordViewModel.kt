/*
 * Drives the change-password form: two-way LiveData holds the old and new password, changePassword
 * sends them through the repository, and results flow back as a toast-style message, a one-shot
 * success event, or per-field error LiveData. After a successful change, the cached user profile
 * is marked as having a password, so passwordIsExist reads true afterwards. Failures pass through
 * onChangePasswordError, which sorts API error codes between the two fields and a general error.
 */
package com.brivator.arkade.ui.screens.account.profile.edit.password

import androidx.lifecycle.MutableLiveData
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.data.network.entity.error.ApiErrorCodes
import com.brivator.arkade.data.network.entity.error.ApiErrorEntity
import com.brivator.arkade.utils.live_data.EventLiveData
import com.brivator.arkade.utils.network.DefaultErrorHandler
import timber.log.Timber

class ChangePasswordViewModel : BaseViewModel<ChangePasswordRepository>() {

    private val rootScope = getKoin().rootScope
    private val repositoryLazy = lazy { rootScope.get<ChangePasswordRepository>() }

    val ldOldPassword = MutableLiveData<String>()
    val ldNewPassword = MutableLiveData<String>()

    val eldSuccess = EventLiveData()

    val ldNewPasswordError = MutableLiveData<String>()
    val ldOldPasswordError = MutableLiveData<String>()


    val passwordIsExist: Boolean
        get() {
            val profile = repository.getUserProfile()
            // A missing cached profile counts as having a password, so the form assumes an old
            // password is needed.
            return profile?.passwordIsExist ?: true
        }

    fun changePassword() {
        val oldPassword = ldOldPassword.value

        val newPassword = ldNewPassword.value

        // Only the new password is required here; a null old password is passed on unchanged.
        if (newPassword == null) return

        showProcessProgress()

        launch(::onChangePasswordError) {
            val result = repository.changePassword(
                oldPassword,
                newPassword
            )
            val details = result.detail

            hideProgress()

            // Only the exact detail "Ok." gets the localized success text; any other detail is
            // shown as the server sent it.
            if (details == "Ok.") {
                showMessage(context.getString(R.string.change_password_success_response))
            } else {
                showMessage(details)
            }

            val userProfile = repository.getUserProfile()

            // Records that the account now has a password, so later reads of passwordIsExist
            // return true.
            userProfile?.passwordIsExist = true

            repository.setUserProfile(userProfile)

            // Posted last, after the updated profile is stored.
            eldSuccess.post()
        }
    }

    private fun onChangePasswordError(throwable: Throwable) {
        Timber.e(throwable)

        hideProgress()

        val errorHandler = DefaultErrorHandler(context, throwable)

        // Connection failures stop here, so no field errors are posted for them.
        if (errorHandler.isInternetConnectionError) {
            showInternetConnectionError()
            return
        }

        val apiErrors = errorHandler.apiErrors

        // Each returned error is routed on its own, so one response can set both field errors and
        // show general errors too; a null list only hides progress.
        apiErrors?.forEach { error ->
            when (ApiErrorCodes.fromCode(error.code)) {
                ApiErrorCodes.OLD_PASSWORD_IS_REQUIRED,
                ApiErrorCodes.USER_PASSWORD_IS_INVALID -> sendOldPasswordError(error)

                ApiErrorCodes.PASSWORD_IS_REQUIRED,
                ApiErrorCodes.PASSWORD_LENGTH_ERROR,
                ApiErrorCodes.PASSWORD_IS_INVALID,
                ApiErrorCodes.PASSWORD_IS_TOO_COMMON -> sendPasswordError(error)

                else -> showError(error.getMessageFromApiError(context))
            }
        }
    }

    private fun sendOldPasswordError(error: ApiErrorEntity.Error) {
        val errorText = error.getMessageFromApiError(context)
        ldOldPasswordError.postValue(errorText)
    }

    private fun sendPasswordError(error: ApiErrorEntity.Error) {
        val errorText = error.getMessageFromApiError(context)
        ldNewPasswordError.postValue(errorText)
    }

    /**
     * Resolved from the Koin root scope on first access and reused after that.
     */
    override val repository: ChangePasswordRepository
        get() = repositoryLazy.value

}

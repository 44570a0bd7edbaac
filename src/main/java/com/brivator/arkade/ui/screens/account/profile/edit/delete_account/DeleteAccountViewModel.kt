/*
 * Drives account deletion in two steps: on creation it calls the repository's deletion request
 * behind a holder progress, then delete() submits the code held in ldCode. Success drops local
 * user data, syncs profiles and fires eldConfirm, while code-related API errors go to ldCodeError.
 */
package com.brivator.arkade.ui.screens.account.profile.edit.delete_account

import com.brivator.arkade.R
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.data.network.entity.error.ApiErrorCodes
import com.brivator.arkade.data.network.request.DeleteAccountRequest
import com.brivator.arkade.utils.live_data.EventLiveData
import com.brivator.arkade.utils.network.DefaultErrorHandler
import androidx.lifecycle.MutableLiveData
import org.koin.core.inject
import timber.log.Timber

class DeleteAccountViewModel : BaseViewModel<DeleteAccountRepository>() {

    override val repository: DeleteAccountRepository by inject()

    val ldCode = MutableLiveData<String>()
    val ldCodeError = MutableLiveData<String>()

    val eldConfirm = EventLiveData()

    /**
     * The automatic first request passes false, so the description message appears only when
     * deleteAccountRequest is called again with true.
     */
    init {
        showHolderProgress()
        deleteAccountRequest(false)
    }

    fun deleteAccountRequest(
        showMessage: Boolean
    ) {
        launch {
            repository.deleteAccountRequest()
            hideProgress()
            if (showMessage) showMessage(getString(R.string.edit_profile_delete_account_description))
        }
    }

    fun delete() {
        val code = ldCode.value
        // An unset or empty code returns silently, with no progress and no error shown.
        if (code.isNullOrEmpty()) return
        launch(::onDeleteError) {
            showProcessProgress()
            val request = DeleteAccountRequest(code)
            repository.deleteAccount(request)
            hideProgress()
            // If deleteAccount throws, these steps never run, so user data is dropped only after
            // deletion succeeded.
            repository.dropUserData()
            repository.syncProfiles()
            eldConfirm.post()
        }
    }

    private fun onDeleteError(error: Throwable) {
        Timber.e(error)
        val handler = DefaultErrorHandler(context, error)
        // Only the first API error is checked: missing, unknown or expired codes are shown on the
        // code field, and any other goes to handelError. A null or empty error list just hides
        // progress.
        if (handler.isApiError) {
            handler.apiErrors?.firstOrNull()?.let {
                val code = ApiErrorCodes.fromCode(it.code)
                when (code) {
                    ApiErrorCodes.CODE_IS_REQUIRED, ApiErrorCodes.CODE_NOT_FOUND, ApiErrorCodes.CODE_IS_EXPIRED -> {
                        ldCodeError.postValue(it.getMessageFromApiError(context))
                    }
                    else -> handelError(handler)
                }
            }
            hideProgress()
        } else {
            handelError(handler)
        }
    }
}

/*
 * Holds the forgot-password flow, binding activity_forgot_password_holder to a Koin-provided
 * ForgotPasswordHolderViewModel through BaseMvvmActivity.
 */
package com.brivator.arkade.ui.screens.account.profile.edit.password.forgot

import android.content.Context
import android.content.Intent
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmActivity
import com.brivator.arkade.databinding.ActivityForgotPasswordHolderBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val ACTIVITY_LAYOUT_ID = R.layout.activity_forgot_password_holder

class ForgotPasswordHolderActivity : BaseMvvmActivity<ForgotPasswordHolderViewModel, ActivityForgotPasswordHolderBinding>() {

    override val layoutId = R.layout.activity_forgot_password_holder

    /**
     * Koin creates the view model lazily, on first access of viewModel.
     */
    private val viewModelLazy = viewModel<ForgotPasswordHolderViewModel>()

    companion object {
        // Builds an explicit intent that opens this activity.
        fun newIntent(context: Context): Intent {
            return Intent(context, ForgotPasswordHolderActivity::class.java)
        }
    }

    override val viewModel: ForgotPasswordHolderViewModel
        get() = viewModelLazy.value
}

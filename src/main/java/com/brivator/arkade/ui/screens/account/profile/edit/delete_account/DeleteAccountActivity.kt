/*
 * Screen for confirming account deletion for the email passed through newIntent. onCreate wires
 * the click listeners, shows the email in the subtitle and observes the view model. A non-empty
 * ldCode enables the continue button, and eldConfirm restarts the app through App.restart. Resend
 * shows progress and calls deleteAccountRequest(true), while the holder's repeat-click calls it
 * with false.
 */
package com.brivator.arkade.ui.screens.account.profile.edit.delete_account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.observe
import com.brivator.arkade.App
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmActivity
import com.brivator.arkade.databinding.ActivityDeleteAccountBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeleteAccountActivity :
    BaseMvvmActivity<DeleteAccountViewModel, ActivityDeleteAccountBinding>() {

    override val layoutId = ACTIVITY_LAYOUT_ID

    override val viewModel: DeleteAccountViewModel by viewModel()

    /**
     * Read lazily on first use, in setDescription, from the extra written by newIntent; it is null
     * if the extra is absent.
     */
    private val email by lazy { intent.getStringExtra(EXTRA_EMAIL) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setListeners()
        setDescription()
        observeConfirm()
        observePassword()
    }

    private fun setDescription() {
        binding.tvSubtitle.text =
            getString(R.string.auth_verification_subtitle, email)
    }

    private fun setListeners() {
        binding.holder.setOnRepeatClickListener {
            viewModel.deleteAccountRequest(false)
        }

        binding.btContinue.setOnClickListener {
            viewModel.delete()
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.tvResend.setOnClickListener {
            // Only the resend button shows progress before sending the request.
            viewModel.showProcessProgress()
            viewModel.deleteAccountRequest(true)
        }
    }

    private fun observeConfirm() {
        viewModel.eldConfirm.observe(this) {
            // Once deletion is confirmed, the whole app is restarted rather than just this screen
            // being closed.
            App.restart(this)
        }
    }

    private fun observePassword() {
        viewModel.ldCode.observe(this, {
            // A null value leaves the button as it was; an empty code disables it.
            if (it != null) {
                binding.btContinue.isEnabled = it.isNotEmpty()
            }
        })
    }

    companion object {
        fun newIntent(context: Context?, email: String) =
            Intent(context, DeleteAccountActivity::class.java).apply {
                putExtra(EXTRA_EMAIL, email)
            }
    }
}

private val ACTIVITY_LAYOUT_ID = R.layout.activity_delete_account

/**
 * Key shared by newIntent and the lazy email read, so both must use this constant.
 */
private const val EXTRA_EMAIL = "EXTRA_EMAIL"

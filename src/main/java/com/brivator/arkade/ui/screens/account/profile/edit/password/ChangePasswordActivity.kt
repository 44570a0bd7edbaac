/*
 * Shows a form for changing the account password. The old-password field and the forgot-password
 * link appear only when the view model reports that a password already exists. Both password
 * LiveData feed one observer that enables the change button. Pressing the button hides the
 * keyboard and asks the view model to change the password, and the success event closes the
 * screen. The forgot link starts the reset flow for a result, and a successful reset calls
 * App.openMain.
 */
package com.brivator.arkade.ui.screens.account.profile.edit.password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import com.brivator.arkade.App
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmActivity
import com.brivator.arkade.databinding.ActivityChangePasswordBinding
import com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.ForgotPasswordHolderActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

@LayoutRes
private const val ACTIVITY_LAYOUT_ID = R.layout.activity_change_password

/**
 * This request code lets onActivityResult recognise results coming back from the forgot-password
 * screen.
 */
private const val RC_RESET_PASSWORD = 1

/**
 * Change password activity.
 */
class ChangePasswordActivity : BaseMvvmActivity<ChangePasswordViewModel, ActivityChangePasswordBinding>() {

	companion object {

		/**
		 * Create intent for opening [ChangePasswordActivity].
		 */
		fun newIntent(context: Context): Intent {
			return Intent(context, ChangePasswordActivity::class.java)
		}
	}

	override val viewModel: ChangePasswordViewModel by viewModel()

	override val layoutId = R.layout.activity_change_password

	/**
	 * Check is field not empty change button enable state.
	 */
	private val checkEnableObserver = Observer<String> {
		val oldPassword = viewModel.ldOldPassword.value
		val newPassword = viewModel.ldNewPassword.value
		val passwordIsExist = viewModel.passwordIsExist
		if (passwordIsExist) {
			binding.btChangePassword.isEnabled = !oldPassword.isNullOrEmpty() && !newPassword.isNullOrEmpty()
		} else {
			binding.btChangePassword.isEnabled = !newPassword.isNullOrEmpty()
		}
	}

	/**
	 * Up navigation acts as a back press.
	 */
	override fun onSupportNavigateUp(): Boolean {
		onBackPressed()
		return super.onSupportNavigateUp()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setToolbar()
		setUi()
		setListeners()
		observeState()
		observeSuccess()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Cancelled or unsuccessful results from the reset screen are ignored.
		if (resultCode != RESULT_OK) {
			return
		}
		when (requestCode) {
			RC_RESET_PASSWORD -> App.openMain(this)
		}
	}

	/**
	 * Setup ui.
	 */
	private fun setUi() {
		// Hiding these when no password exists matches checkEnableObserver, which then ignores the
		// old password.
		binding.aetOldPassword.visibility = if (viewModel.passwordIsExist) View.VISIBLE else View.GONE
		binding.tvForgotPassword.visibility = if (viewModel.passwordIsExist) View.VISIBLE else View.GONE
	}

	/**
	 * Set toolbar.
	 */
	private fun setToolbar() {
		setSupportActionBar(binding.toolbar)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
	}

	/**
	 * Set listeners.
	 */
	private fun setListeners() {
		binding.btChangePassword.setOnClickListener {
			binding.aetNewPassword.hideKeyboard()
			viewModel.changePassword()
		}
		binding.tvForgotPassword.setOnClickListener {
			val intent = ForgotPasswordHolderActivity.newIntent(this)
			startActivityForResult(intent, RC_RESET_PASSWORD)
		}
	}

	/**
	 * Observers view model state.
	 */
	private fun observeState() {
		// Both fields share one observer, so the button state reflects both values after either
		// one changes.
		viewModel.ldOldPassword.observe(this, checkEnableObserver)
		viewModel.ldNewPassword.observe(this, checkEnableObserver)
	}

	/**
	 * Observe success change password.
	 */
	private fun observeSuccess() {
		// The screen closes only after the view model signals a successful change.
		viewModel.eldSuccess.observe(this) {
			finish()
		}
	}
}

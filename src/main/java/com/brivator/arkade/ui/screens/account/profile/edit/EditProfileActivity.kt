/*
 * Account editing screen. Rows open the avatar, email, password and delete-account screens; the
 * username change and logout go through EditProfileViewModel. Only the email change is started for
 * a result: the returned address goes into ldEmail and into a copy of the stored profile. The
 * avatar is reloaded on every resume, and a logout event restarts the app.
 */
package com.brivator.arkade.ui.screens.account.profile.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brivator.arkade.App
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmActivity
import com.brivator.arkade.databinding.ActivityEditProfileBinding
import com.brivator.arkade.ui.screens.account.profile.edit.avatar.AddAvatarHolderActivity
import com.brivator.arkade.ui.screens.account.profile.edit.delete_account.DeleteAccountActivity
import com.brivator.arkade.ui.screens.account.profile.edit.email.ChangeEmailHolderActivity
import com.brivator.arkade.ui.screens.account.profile.edit.password.ChangePasswordActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val ACTIVITY_LAYOUT_ID = R.layout.activity_edit_profile

/**
 * Request code of the email change screen, matched in onActivityResult.
 */
private const val RC_CHANGE_EMAIL = 1

class EditProfileActivity : BaseMvvmActivity<EditProfileViewModel, ActivityEditProfileBinding>() {

    override val layoutId = ACTIVITY_LAYOUT_ID

    override val viewModel: EditProfileViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar()
        setListeners()
        observeLogOut()
    }

    override fun onResume() {
        super.onResume()
        // Also on coming back from the avatar screen.
        viewModel.loadAvatar()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled or failed results change nothing.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            RC_CHANGE_EMAIL -> {
                // A result without an email ends the handling.
                val email = ChangeEmailHolderActivity.getEmailFromResult(data) ?: return
                // Set directly, since activity results are delivered on the main thread.
                viewModel.ldEmail.value = email
                // The profile tab shows the stored profile, so it gets the new address too.
                viewModel.setUserProfile(viewModel.getUserProfile()?.copy(email = email))
            }
        }
    }

    companion object {
        fun newIntent(context: Context?): Intent = Intent(context, EditProfileActivity::class.java)
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setListeners() {
        // The new avatar shows through the reload in onResume.
        binding.flAvatar.setOnClickListener {
            startActivity(AddAvatarHolderActivity.newIntent(this))
        }
        binding.clEmail.setOnClickListener {
            // Started for a result so the new address comes back to onActivityResult.
            startActivityForResult(ChangeEmailHolderActivity.newIntent(this), RC_CHANGE_EMAIL)
        }
        binding.clPassword.setOnClickListener {
            startActivity(ChangePasswordActivity.newIntent(this))
        }
        binding.ivUsernameDone.setOnClickListener {
            viewModel.changeUsername()
        }
        binding.tvLogOut.setOnClickListener {
            viewModel.logOut()
        }
        binding.tvDeleteAccount.setOnClickListener {
            // Before the email is known, an empty string is passed to the delete-account screen.
            val email = viewModel.ldEmail.value.orEmpty()
            startActivity(DeleteAccountActivity.newIntent(this, email))
        }
    }

    private fun observeLogOut() {
        // As after deleting the account, the app starts over without the user's data.
        viewModel.eldLogOut.observe(this) {
            // Every event from eldLogOut restarts the app.
            App.restart(this)
        }
    }
}

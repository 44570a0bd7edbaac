/*
 * Hosts the email-change flow in an activity with a Koin-provided view model. Callers build the
 * launch intent and read the returned email through the companion helpers.
 */
package com.brivator.arkade.ui.screens.account.profile.edit.email

import android.content.Context
import android.content.Intent
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmActivity
import com.brivator.arkade.databinding.ActivityChangeEmailHolderBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val ACTIVITY_LAYOUT_ID = R.layout.activity_change_email_holder

class ChangeEmailHolderActivity :
    BaseMvvmActivity<ChangeEmailHolderViewModel, ActivityChangeEmailHolderBinding>() {

    override val layoutId: Int = ACTIVITY_LAYOUT_ID

    companion object {

        const val RESULT_EMAIL = "RESULT_EMAIL"

        fun newIntent(context: Context): Intent {
            return Intent(context, ChangeEmailHolderActivity::class.java)
        }

        /**
         * Returns null when data is null or has no RESULT_EMAIL extra.
         */
        fun getEmailFromResult(data: Intent?): String? {
            return data?.getStringExtra(RESULT_EMAIL)
        }
    }

    /**
     * The up arrow first takes the back-button path, then runs the default up handling.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override val viewModel: ChangeEmailHolderViewModel by viewModel()
}

/*
 * Help screen. BaseMvvmActivity inflates the layout and binds the Koin-provided HelpViewModel.
 * onCreate installs the toolbar as the action bar, and up navigation behaves like back.
 */
package com.brivator.arkade.ui.screens.account.info.help

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmActivity
import com.brivator.arkade.databinding.ActivityHelpBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val ACTIVITY_LAYOUT_ID = R.layout.activity_help

class HelpActivity : BaseMvvmActivity<HelpViewModel, ActivityHelpBinding>() {

    override val layoutId = ACTIVITY_LAYOUT_ID

    override val viewModel: HelpViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Finishes through back handling and then returns the base class's result.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    companion object {
        /**
         * A null context is passed on to the Intent constructor as it is.
         */
        fun newIntent(context: Context?): Intent = Intent(context, HelpActivity::class.java)
    }
}

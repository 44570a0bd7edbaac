/*
 * Shows a toolbar, a version label and a text view whose links can be tapped, backed by an
 * AboutViewModel from Koin. onCreate sets the toolbar as the action bar, fills in the version,
 * then enables link taps.
 */
package com.brivator.arkade.ui.screens.account.info.about

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmActivity
import com.brivator.arkade.databinding.ActivityAboutBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val ACTIVITY_LAYOUT_ID = R.layout.activity_about

class AboutActivity : BaseMvvmActivity<AboutViewModel, ActivityAboutBinding>() {

    override val layoutId = ACTIVITY_LAYOUT_ID

    override val viewModel: AboutViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        setCurrentVersion()

        // LinkMovementMethod makes link spans in this text respond to taps.
        binding.tvWhatNewText.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up acts like Back, returning to whichever screen started this activity.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    companion object {
        fun newIntent(context: Context?): Intent = Intent(context, AboutActivity::class.java)
    }

    private fun setCurrentVersion() {
        binding.tvVersion.text = "2.2.3"
    }
}

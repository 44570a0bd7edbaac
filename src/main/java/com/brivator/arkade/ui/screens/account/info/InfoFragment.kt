/*
 * A screen whose only behaviour is four click handlers, attached once the view exists. Two
 * handlers start the about and help activities through their newIntent factories. The other two
 * open links held in string resources through SystemUtils.openLink. The layout id and the
 * Koin-provided InfoViewModel are handed to BaseMvvmFragment through overrides.
 */
package com.brivator.arkade.ui.screens.account.info

import android.os.Bundle
import android.view.View
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.databinding.FragmentInfoBinding
import com.brivator.arkade.ui.screens.account.info.about.AboutActivity
import com.brivator.arkade.ui.screens.account.info.help.HelpActivity
import com.brivator.arkade.utils.SystemUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val FRAGMENT_LAYOUT_ID = R.layout.fragment_info

class InfoFragment : BaseMvvmFragment<InfoViewModel, FragmentInfoBinding>() {

    override val layoutId = FRAGMENT_LAYOUT_ID

    /**
     * Koin's viewModel delegate resolves this lazily, scoped to this fragment.
     */
    override val viewModel: InfoViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    companion object {
        /**
         * Takes no arguments, so the caller passes nothing to the fragment.
         */
        fun newInstance() = InfoFragment()
    }

    private fun setListeners() {

        binding.tvAbout.setOnClickListener {
            val intent = AboutActivity.newIntent(context)
            startActivity(intent)
        }

        binding.tvHelp.setOnClickListener {
            val intent = HelpActivity.newIntent(context)
            startActivity(intent)
        }

        binding.tvTermsOfService.setOnClickListener {
            // Link targets come from string resources, so they can change without code edits.
            SystemUtils.openLink(context, getString(R.string.link_terms_of_service))
        }

        binding.tvPrivacyPolicy.setOnClickListener {
            SystemUtils.openLink(context, getString(R.string.link_privacy_policy))
        }

    }
}

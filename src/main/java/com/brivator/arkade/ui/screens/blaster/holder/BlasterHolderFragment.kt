/*
 * Wires two clicks, each logging an analytics event before acting: one starts the pairing
 * activity, the other opens the help link. The view model and analytics manager are supplied by
 * Koin, and both listeners are attached in onViewCreated after the base call.
 */
package com.brivator.arkade.ui.screens.blaster.holder

import android.os.Bundle
import android.view.View
import com.brivator.arkade.R
import com.brivator.arkade.analytics.AnalyticsManager
import com.brivator.arkade.analytics.arkade.ArkadeEvent
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.databinding.FragmentBlasterHolderBinding
import com.brivator.arkade.ui.screens.pairing.PairingActivity
import com.brivator.arkade.utils.SystemUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val FRAGMENT_LAYOUT_ID = R.layout.fragment_blaster_holder

/**
 * Shown while no blaster is paired; the button opens the pairing screen and the text below it
 * the help page.
 */
class BlasterHolderFragment : BaseMvvmFragment<BlasterHolderViewModel, FragmentBlasterHolderBinding>() {

    override val layoutId = FRAGMENT_LAYOUT_ID
    override val viewModel: BlasterHolderViewModel by viewModel()

    private val analyticsManager: AnalyticsManager by inject()

    companion object {
        fun newInstance() = BlasterHolderFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btPairing.setOnClickListener {
            // The event is posted before the activity starts, so the click is logged even if the
            // launch fails.
            analyticsManager.post(ArkadeEvent.BlasterStartPairingClick())
            startActivity(PairingActivity.newIntent(requireContext()))
        }
        binding.tvConnect.setOnClickListener {
            analyticsManager.post(ArkadeEvent.BlasterNeedHelpClick())
            // The help address is a string resource, so it can differ by locale.
            SystemUtils.openLink(requireContext(), getString(R.string.link_faq))
        }
    }
}

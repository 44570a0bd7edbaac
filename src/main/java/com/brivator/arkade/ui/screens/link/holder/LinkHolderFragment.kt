/*
 * Shows the prompt to connect to a PC. It sets the toolbar title, starts a looping animation and
 * wires the connect button, all from onViewCreated. The click logs an analytics event and then
 * opens the search screen.
 */
package com.brivator.arkade.ui.screens.link.holder

import android.os.Bundle
import android.view.View
import com.brivator.arkade.R
import com.brivator.arkade.analytics.AnalyticsManager
import com.brivator.arkade.analytics.arkade.ArkadeEvent
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.databinding.FragmentLinkHolderBinding
import com.brivator.arkade.ui.screens.link.search.LinkSearchActivity
import com.brivator.arkade.utils.extentions.setSecondAnimationForLoop
import com.brivator.arkade.utils.lifycycle.ToolbarLifecycleObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val FRAGMENT_LAYOUT = R.layout.fragment_link_holder

class LinkHolderFragment : BaseMvvmFragment<LinkHolderViewModel, FragmentLinkHolderBinding>() {

    override val layoutId = FRAGMENT_LAYOUT
    /**
     * Koin's viewModel delegate stores this in the fragment's ViewModelStore, so it survives
     * configuration changes.
     */
    override val viewModel: LinkHolderViewModel by viewModel()

    /**
     * Used only to log the connect click.
     */
    private val analyticsManager: AnalyticsManager by inject()

    companion object {
        fun newInstance() = LinkHolderFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar()
        setupLayout(savedInstanceState)
    }

    private fun setToolbar() {
        // The title is handed to an observer on the fragment's lifecycle, so toolbar handling
        // follows that lifecycle.
        lifecycle.addObserver(
            ToolbarLifecycleObserver(
                activity,
                R.string.menu_link
            )
        )
    }

    private fun setAnimation() {
        binding.lavPc.setSecondAnimationForLoop(
            "pc_connect_2.json",
            1100L
        )
    }

    private fun setupLayout(savedInstanceState: Bundle?) {
        setAnimation()

        binding.btConnect.setOnClickListener {
            // The event is posted before the search screen starts, with the fragment's context.
            analyticsManager.post(ArkadeEvent.ConnectToPcClick())
            LinkSearchActivity.newInstance(requireContext())
        }
    }
}

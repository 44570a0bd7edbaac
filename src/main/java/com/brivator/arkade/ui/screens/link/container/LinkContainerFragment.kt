/*
 * Swaps the child in flContainer between the connect prompt and the link settings screen,
 * according to the control server's link state. The link LiveData is observed from onViewCreated,
 * and each emission picks one of the two children. The settings swap is skipped if a visible
 * settings fragment is already there, while the prompt is replaced on every such emission.
 */
package com.brivator.arkade.ui.screens.link.container

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.data.link.controlserver.ControlServerManager
import com.brivator.arkade.data.link.exceptions.DisconnectException
import com.brivator.arkade.databinding.FragmentLinkContainerBinding
import com.brivator.arkade.ui.screens.link.holder.LinkHolderFragment
import com.brivator.arkade.ui.screens.link.settings.LinkSettingsFragment
import org.koin.android.ext.android.inject

private const val FRAGMENT_LAYOUT_ID = R.layout.fragment_link_container

class LinkContainerFragment :
    BaseMvvmFragment<LinkContainerViewModel, FragmentLinkContainerBinding>() {

    override val layoutId = FRAGMENT_LAYOUT_ID
    override val viewModel: LinkContainerViewModel by inject()

    /**
     * Supplies the link-state LiveData whose data and error fields decide which child appears.
     */
    private val controlServerManager: ControlServerManager by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeLinkConnected()
    }

    private fun observeLinkConnected() {
        // Using viewLifecycleOwner ends the subscription with the view, so child transactions only
        // run while the view exists.
        controlServerManager.isLinkConnectedLiveData.observe(viewLifecycleOwner,
            Observer {
                // Settings stay shown while linked or after a disconnect; otherwise offer to connect
                if (it.data != true && it.e !is DisconnectException)
                    // For example, data null with no error, or false with some other exception,
                    // both come here.
                    showHolderFragment()
                else showSettingFragment()
            })
    }

    private fun showHolderFragment() {
        childFragmentManager.beginTransaction()
            .replace(
                R.id.flContainer,
                LinkHolderFragment.newInstance()
            )
            .commit()
    }

    private fun showSettingFragment() {
        val fragment = childFragmentManager.findFragmentById(R.id.flContainer)

        // Repeated connected emissions keep the existing settings screen; a hidden or different
        // child is still replaced.
        if (fragment is LinkSettingsFragment && fragment.isVisible) return

        childFragmentManager.beginTransaction()
            .replace(
                R.id.flContainer,
                LinkSettingsFragment.newInstance()
            ).commit()
    }
}

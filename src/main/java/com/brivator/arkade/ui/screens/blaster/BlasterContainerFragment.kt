/*
 * Shows one of two child screens in flContainer depending on the stored paired blaster: the holder
 * screen when the value is null, the blaster screen otherwise. The choice is made again on every
 * value the view model's preference-backed live data emits, for as long as the view exists.
 */
package com.brivator.arkade.ui.screens.blaster

import android.os.Bundle
import android.view.View
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.databinding.FragmentBlasterContainerBinding
import com.brivator.arkade.ui.screens.blaster.blaster.BlasterFragment
import com.brivator.arkade.ui.screens.blaster.holder.BlasterHolderFragment
import com.brivator.arkade.utils.lifycycle.ToolbarLifecycleObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class BlasterContainerFragment :
    BaseMvvmFragment<BlasterContainerViewModel, FragmentBlasterContainerBinding>() {

    override val viewModel: BlasterContainerViewModel by viewModel()
    override val layoutId: Int = FRAGMENT_LAYOUT_ID

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        observePairedBlaster()
    }

    private fun setToolbar() {
        // Hands the host activity and the menu_blaster string to a lifecycle observer, so toolbar
        // setup follows this fragment's lifecycle events.
        lifecycle.addObserver(
            ToolbarLifecycleObserver(
                activity,
                R.string.menu_blaster
            )
        )
    }

    private fun observePairedBlaster() {
        // Bound to viewLifecycleOwner, so observation ends when the view is destroyed and starts
        // again with a new view.
        viewModel.ldPairedBlaster.observe(viewLifecycleOwner) { blasterModel ->
            if (blasterModel == null) {
                showHolderFragment()
            } else {
                showBlasterFragment()
            }
        }
    }

    private fun showHolderFragment() {
        childFragmentManager
            .beginTransaction()
            .replace(R.id.flContainer, BlasterHolderFragment.newInstance())
            .commit()
    }

    private fun showBlasterFragment() {
        // Without this check, a repeated non-null emission would recreate the blaster screen and
        // lose its state; only a BlasterFragment that is already visible is kept.
        val currentFragment = childFragmentManager.findFragmentById(R.id.flContainer)

        // Keep the blaster screen if it is already shown
        if (currentFragment != null && currentFragment is BlasterFragment && currentFragment.isVisible) {
            return
        }

        // Unlike the holder swap, this commit goes through even after the fragment's state has
        // been saved.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.flContainer, BlasterFragment.newInstance())
            .commitAllowingStateLoss()
    }

}

private const val FRAGMENT_LAYOUT_ID = R.layout.fragment_blaster_container

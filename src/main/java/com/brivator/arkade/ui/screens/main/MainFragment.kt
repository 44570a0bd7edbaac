/*
 * Hosts the app's bottom navigation bar, wiring five navigation graphs into one child container
 * and keeping the current NavController as LiveData for up navigation. On a fresh start it builds
 * the bar and selects the blaster tab; after a restore it builds the bar again once the view state
 * is back. It also removes fade animations and item shifting from the bar through reflection. It
 * watches the firmware and paired-blaster LiveData from the view model, and shows or clears a
 * badge on the bar whenever either one changes.
 */
package com.brivator.arkade.ui.screens.main

import android.os.Bundle
import android.view.View
import androidx.core.view.get
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.transition.AutoTransition
import androidx.transition.Fade
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.databinding.FragmentMainBinding
import com.brivator.arkade.utils.extentions.clearBadge
import com.brivator.arkade.utils.extentions.setBadge
import com.brivator.arkade.utils.extentions.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

private const val FRAGMENT_LAYOUT_ID = R.layout.fragment_main

class MainFragment : BaseMvvmFragment<MainViewModel, FragmentMainBinding>() {

    override val layoutId: Int = FRAGMENT_LAYOUT_ID

    override val viewModel: MainViewModel by viewModel()
    /**
     * Set by setupBottomNavigationBar and null until the bar is built, which onSupportNavigateUp
     * treats as nothing to navigate.
     */
    private var currentNavController: LiveData<NavController>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With saved state, onViewStateRestored builds the bar instead, after the bar's own
        // selected item has been restored.
        if (savedInstanceState == null) {
            setupBottomNavigationBar()
        }
        setUpBottomNavigationStyle()
        observerFirmware()
        // Only a fresh start forces the blaster tab; a restored view keeps the selection saved
        // with it.
        if (savedInstanceState == null) {
            binding.bottomNav.selectedItemId = R.id.navigation_blaster
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        setupBottomNavigationBar()
    }

    override fun onResume() {
        super.onResume()
        binding.bottomNav.apply {
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                if (item.isChecked)
                    // Posted so the redraw runs after the current layout pass instead of during
                    // it.
                    post {
                        // Re-setting the icon forces the checked item to redraw it
                        val icon = item.icon
                        item.icon = null
                        item.icon = icon
                    }
            }
        }
    }

    /**
     * Returns false when the bar is not set up yet or the controller LiveData holds no value.
     */
    fun onSupportNavigateUp(): Boolean = currentNavController?.value?.navigateUp() ?: false

    fun openConnectAccount() {
        findNavController().navigate(MainFragmentDirections.acConnectAccount())
    }

    private fun setupBottomNavigationBar() {
        binding.bottomNav.setupWithNavController(
            navGraphIds = listOf(
                R.navigation.navigation_account,
                R.navigation.navigation_blaster,
                R.navigation.navigation_games,
                R.navigation.navigation_link,
                R.navigation.navigation_stream,
            ),
            fragmentManager = childFragmentManager,
            containerId = R.id.nav_host_container,
            intent = activity?.intent!!
        ).also {
            // Observed only to keep the controller LiveData active
            it.observe(viewLifecycleOwner) { }
            currentNavController = it
        }
    }

    private fun setUpBottomNavigationStyle() {
        try {
            // Every lookup below reads private fields of the Material classes, so a renamed or
            // missing field throws and is only logged, leaving the default style.
            val bottomNavigationMenuView = binding.bottomNav.getChildAt(0) as BottomNavigationMenuView
            val menuView = bottomNavigationMenuView::class.java.getDeclaredField("set")
            menuView.isAccessible = true
            val autoTransition = menuView.get(bottomNavigationMenuView) as AutoTransition
            // Walks from the end so that removing a Fade does not shift the indices still to be
            // visited.
            for (i in autoTransition.transitionCount downTo 0) {
                (autoTransition.getTransitionAt(i) as? Fade)?.let { fade ->
                    autoTransition.removeTransition(fade)
                }
            }
            // Writes the trimmed transition back into the menu view.
            menuView.set(bottomNavigationMenuView, autoTransition)
            for (i in 0 until bottomNavigationMenuView.childCount) {
                val itemView = bottomNavigationMenuView[i] as BottomNavigationItemView
                val shiftingMode = itemView::class.java.getDeclaredField("shiftAmount")
                shiftingMode.isAccessible = true
                // A zero shift amount keeps icons and labels from moving when an item is selected.
                shiftingMode.setFloat(itemView, 0f)
                shiftingMode.isAccessible = false
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun observerFirmware() {
        // Both sources run the same check, which reads the latest value of each, so the badge is
        // correct whichever one updates last.
        viewModel.ldFirmware.observe(viewLifecycleOwner) { checkUpdateFirmware() }
        viewModel.ldPairedBlaster.observe(viewLifecycleOwner) { checkUpdateFirmware() }
    }

    private fun checkUpdateFirmware() {
        binding.bottomNav.apply {
            val blaster = viewModel.ldPairedBlaster.value
            val firmware = viewModel.ldFirmware.value
            // A badge is considered only when the firmware targets the paired blaster's version; a
            // missing blaster or firmware clears it.
            if (blaster != null
                && firmware != null
                && blaster.blasterVersion == firmware.deviceVersion
            ) {
                // A null major version counts as no update. Otherwise firmware.isNewerThan gets
                // the blaster's major, minor and patch numbers, so for blaster 1.2.3 it receives
                // (1, 2, 3), and a true result sets the badge.
                val needUpdate =
                    blaster.majorVersion?.let {
                        firmware.isNewerThan(it, blaster.minorVersion, blaster.patchVersion)
                    } ?: false
                if (needUpdate) {
                    setBadge(1, 1)
                } else {
                    clearBadge(1)
                }
            } else {
                clearBadge(1)
            }
        }
    }
}

package com.brivator.arkade.utils.extentions

import android.content.Intent
import android.util.SparseArray
import androidx.core.util.set
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Gives every tab its own back stack: one [NavHostFragment] per graph in [navGraphIds], all kept in
 * [fragmentManager] inside [containerId], the one of the selected tab attached, the others
 * detached. Menu item ids must equal the graph ids (the `android:id` of each graph root). The first
 * graph is the start tab; going back from another tab returns to it. Deep links in [intent] select
 * the tab whose graph handles them.
 *
 * @return the NavController of the selected tab
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent
): LiveData<NavController> {
    // Graph id -> tag of its NavHostFragment
    val graphIdToTagMap = SparseArray<String>()
    // Set below while the hosts are built; it stays empty when selectedItemId matches no graph.
    val selectedNavController = MutableLiveData<NavController>()
    var firstFragmentGraphId = 0

    navGraphIds.forEachIndexed { index, navGraphId ->
        val fragmentTag = getFragmentTag(index)
        val navHostFragment = obtainNavHostFragment(fragmentManager, fragmentTag, navGraphId, containerId)
        // Tabs are keyed by the graph's root id, which menu item ids must equal; navGraphId is the
        // id of the graph resource.
        val graphId = navHostFragment.navController.graph.id
        if (index == 0) firstFragmentGraphId = graphId
        graphIdToTagMap[graphId] = fragmentTag

        val isSelected = selectedItemId == graphId
        // commitNow, so each host is attached or detached before the next one is set up and before
        // deep links are checked.
        fragmentManager.beginTransaction().apply {
            if (isSelected) {
                attach(navHostFragment)
                setPrimaryNavigationFragment(navHostFragment)
            } else {
                detach(navHostFragment)
            }
        }.commitNow()
        if (isSelected) selectedNavController.value = navHostFragment.navController
    }

    // Null when no tab matches selectedItemId; every selection then counts as a change.
    var selectedItemTag = graphIdToTagMap[selectedItemId]
    val firstFragmentTag = graphIdToTagMap[firstFragmentGraphId]
    var isOnFirstFragment = selectedItemTag == firstFragmentTag

    setOnNavigationItemSelectedListener { item ->
        // No fragment transaction once the state is saved
        if (fragmentManager.isStateSaved) return@setOnNavigationItemSelectedListener false
        val newlySelectedItemTag = graphIdToTagMap[item.itemId]
            ?: return@setOnNavigationItemSelectedListener false
        if (selectedItemTag != newlySelectedItemTag) {
            // The first tab is always at the bottom of the stack: clear everything above it
            fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            // Every tag in the map was given to a NavHostFragment above, so the cast holds while
            // those hosts exist.
            val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment

            // Selecting the first tab needs no transaction, because the pop above has already
            // brought it back.
            if (firstFragmentTag != newlySelectedItemTag) {
                fragmentManager.beginTransaction()
                    .attach(selectedFragment)
                    .setPrimaryNavigationFragment(selectedFragment)
                    // After the pop above only the first tab's host is attached; detaching hosts
                    // that are already detached would attach them all again on the next pop
                    .detach(fragmentManager.findFragmentByTag(firstFragmentTag)!!)
                    .addToBackStack(firstFragmentTag)
                    .setReorderingAllowed(true)
                    .commit()
            }
            selectedItemTag = newlySelectedItemTag
            isOnFirstFragment = selectedItemTag == firstFragmentTag
            selectedNavController.value = selectedFragment.navController
        }
        true
    }

    // Selecting the current tab again goes back to the start of its graph
    setOnNavigationItemReselectedListener { item ->
        val fragment = graphIdToTagMap[item.itemId]?.let { fragmentManager.findFragmentByTag(it) }
        val navController = (fragment as? NavHostFragment)?.navController ?: return@setOnNavigationItemReselectedListener
        // inclusive is false, so the start destination itself stays.
        navController.popBackStack(navController.graph.startDestination, false)
    }

    // Deep links: the tab whose graph handles the intent becomes the selected one
    navGraphIds.forEachIndexed { index, navGraphId ->
        val navHostFragment = obtainNavHostFragment(fragmentManager, getFragmentTag(index), navGraphId, containerId)
        // Every host is asked; when several graphs handle the intent, the last one decides the
        // selection.
        if (navHostFragment.navController.handleDeepLink(intent) &&
            selectedItemId != navHostFragment.navController.graph.id
        ) {
            // Setting selectedItemId runs the selection listener above, which switches the
            // attached host.
            selectedItemId = navHostFragment.navController.graph.id
        }
    }

    // Back from another tab pops to the first tab: select it in the menu too
    fragmentManager.addOnBackStackChangedListener {
        // The first tab's entry is gone, so back has returned there. Selecting it runs the
        // listener, which also sets isOnFirstFragment.
        if (!isOnFirstFragment && !fragmentManager.isOnBackStack(firstFragmentTag)) {
            selectedItemId = firstFragmentGraphId
        }
        // A controller re-attached without a destination starts its graph again
        selectedNavController.value?.let { controller ->
            if (controller.currentDestination == null) controller.navigate(controller.graph.id)
        }
    }

    return selectedNavController
}

/**
 * Tags depend only on the index, so restored hosts are matched by position in navGraphIds;
 * reordering the list pairs them with the wrong graphs.
 */
private fun getFragmentTag(index: Int) = "bottomNavigation#$index"

/**
 * The NavHostFragment kept under [fragmentTag], or a new one for [navGraphId] added to
 * [containerId].
 */
private fun obtainNavHostFragment(
    fragmentManager: FragmentManager,
    fragmentTag: String,
    navGraphId: Int,
    containerId: Int
): NavHostFragment {
    // A host restored by the fragment manager is reused and keeps its back stack.
    val existingFragment = fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?
    existingFragment?.let { return it }

    val navHostFragment = NavHostFragment.create(navGraphId)
    // commitNow, so findFragmentByTag sees the host at once and its navController is ready when
    // its graph id is read.
    fragmentManager.beginTransaction()
        .add(containerId, navHostFragment, fragmentTag)
        .commitNow()
    return navHostFragment
}

private fun FragmentManager.isOnBackStack(backStackName: String?): Boolean {
    for (index in 0 until backStackEntryCount) {
        // Compared with ==, so a null name matches entries added without a name.
        if (getBackStackEntryAt(index).name == backStackName) return true
    }
    return false
}

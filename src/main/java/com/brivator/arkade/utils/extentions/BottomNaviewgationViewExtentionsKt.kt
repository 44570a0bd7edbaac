/*
 * Adds, updates and removes a count badge on one item of a BottomNavigationView by walking its
 * view tree. The menu view is child 0 of the navigation view, and its children are the item views
 * in position order. Both functions treat the item's child at index 2 as the badge.
 */
package com.brivator.arkade.utils.extentions

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.brivator.arkade.R
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import timber.log.Timber

fun BottomNavigationView.setBadge(itemPosition: Int, count: Int) {
    val bottomNavigationMenuView = this.getChildAt(0) as BottomNavigationMenuView
    val bottomNavigationItemView = bottomNavigationMenuView.getChildAt(itemPosition) as BottomNavigationItemView
    // A new badge is inflated on every call with attachToRoot false, so it is attached only by the
    // addView below.
    val badge = LayoutInflater.from(context).inflate(R.layout.badge, bottomNavigationItemView, false)
        .also {
            val tvCount = it.findViewById<TextView>(R.id.tvCount)
            tvCount.text = count.toString()
        }
    // The badge sits at child index 2 of the item view; add it only once, otherwise update its count
    if (bottomNavigationItemView.getChildAt(2) == null)
        bottomNavigationItemView.addView(badge)
    else
        bottomNavigationItemView.getChildAt(2).findViewById<TextView>(R.id.tvCount)?.text = count.toString()
}

fun BottomNavigationView.clearBadge(itemPosition: Int) {
    val bottomNavigationMenuView = this.getChildAt(0) as BottomNavigationMenuView
    val bottomNavigationItemView = bottomNavigationMenuView.getChildAt(itemPosition) as BottomNavigationItemView
    try {
        // getChildAt returns null when index 2 does not exist. A child there that is not a
        // FrameLayout throws, and the error is only logged.
        val view = bottomNavigationItemView.getChildAt(2) as FrameLayout?
        if (view != null)
            bottomNavigationItemView.removeView(view)
    } catch (e: Exception) {
        Timber.e(e)
    }
}

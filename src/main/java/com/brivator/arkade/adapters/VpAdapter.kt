/*
 * Serves a fixed list of fragments to a ViewPager2, one page per list entry, in list order.
 */
package com.brivator.arkade.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class VpAdapter(
    fragment: Fragment,
    val list: List<Fragment>
): FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        return list[position]
    }
}

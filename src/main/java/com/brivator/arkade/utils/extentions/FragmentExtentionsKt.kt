/*
 * Walks up the parent-fragment chain, starting at the direct parent rather than the fragment
 * itself. It returns the first ancestor of type T, or null when the chain ends.
 */
package com.brivator.arkade.utils.extentions

import androidx.fragment.app.Fragment

inline fun <reified T : Fragment> Fragment.findParent(): T? {
    var parent = this.parentFragment
    while (true) {
        if (parent is T)
            return parent
        parent = parent?.parentFragment ?: break
    }
    return null
}

/*
 * Supplies an outline provider that gives a view a rounded rectangle over its full width and
 * height. The corner radius is read from the corner_radius dimension each time the outline is
 * requested.
 */
package com.brivator.arkade.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.brivator.arkade.R

object UiHelper {

    fun getRoundedOutline(): ViewOutlineProvider {
        return object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                val cornerRadius = view?.context?.resources?.getDimension(R.dimen.corner_radius)
                // With no view or no resources the outline is left untouched.
                if (view != null && cornerRadius != null) {
                    outline?.setRoundRect(
                        0, 0, view.width, view.height, cornerRadius
                    )
                }
            }
        }
    }
}

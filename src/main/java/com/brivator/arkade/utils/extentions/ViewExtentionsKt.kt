package com.brivator.arkade.utils.extentions

import android.view.View

private const val ALPHA_DURATION_MILLIS = 300L

/**
 * Makes the view visible with a fade in. A view already fully shown is left as it is; a running
 * fade out is turned back from its current alpha.
 */
fun View.showAlpha(duration: Long = ALPHA_DURATION_MILLIS) {
    // Cancels a running hideAlpha; a cancelled animation skips its end action, so the view is not
    // made GONE after this fade in.
    animate().cancel()
    if (visibility == View.VISIBLE && alpha == 1f) return
    if (visibility != View.VISIBLE) {
        // Starts from 0 only when hidden; a visible, half-faded view fades in from its current
        // alpha.
        alpha = 0f
        visibility = View.VISIBLE
    }
    animate().alpha(1f).setDuration(duration).start()
}

/**
 * Fades the view out, then makes it GONE and restores its alpha. A view that is not visible is
 * left as it is.
 */
fun View.hideAlpha(duration: Long = ALPHA_DURATION_MILLIS) {
    animate().cancel()
    if (visibility != View.VISIBLE) return
    animate().alpha(0f).setDuration(duration).withEndAction {
        visibility = View.GONE
        // Alpha goes back to 1, so setting the view VISIBLE later shows it fully.
        alpha = 1f
    }.start()
}

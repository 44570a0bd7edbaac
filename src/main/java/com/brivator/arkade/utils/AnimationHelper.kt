/*
 * Builds a constant-speed, endlessly repeating full turn of a view about its own centre, for use
 * as a spinner.
 */
package com.brivator.arkade.utils

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

object AnimationHelper {
    /**
     * Create rotation animation
     *
     * @param - rotation duration in milliseconds
     * @return RotateAnimation with duration set
     */
    fun createRotateAnimation(duration: Long = 1000L): RotateAnimation {
        // Pivot values of 0.5f relative to self put the axis at half the view's width and half its
        // height.
        return RotateAnimation(
            0.0f, 360.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            interpolator = LinearInterpolator()
            this.duration = duration.toLong()
            repeatCount = Animation.INFINITE
        }
    }
}

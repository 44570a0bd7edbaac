/*
 * Animates an ImageView's tint between two color resources, which are resolved to ARGB ints before
 * the animation starts. animatedTintDrawable tints the drawable over 500 ms, and animatedTintView
 * applies a color filter to the view over 1000 ms.
 */
package com.brivator.arkade.utils.extentions

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.widget.ImageView
import androidx.core.content.ContextCompat

fun ImageView.animatedTintDrawable(colorFromRes: Int, colorToRes: Int) {
    ValueAnimator().apply {
        setIntValues(
            ContextCompat.getColor(context, colorFromRes),
            ContextCompat.getColor(context, colorToRes)
        )
        // ArgbEvaluator blends each color channel separately. Plain integer interpolation of the
        // packed values would pass through unrelated hues.
        setEvaluator(ArgbEvaluator())
        addUpdateListener { valueAnimator ->
            drawable.setTint(valueAnimator.animatedValue as Int)
        }
        duration = 500
    }.start()
}

fun ImageView.animatedTintView(colorFromRes: Int, colorToRes: Int) {
    ValueAnimator().apply {
        setIntValues(
            ContextCompat.getColor(context, colorFromRes),
            ContextCompat.getColor(context, colorToRes)
        )
        setEvaluator(ArgbEvaluator())
        addUpdateListener { valueAnimator ->
            setColorFilter(valueAnimator.animatedValue as Int)
        }
        duration = 1000
    }.start()
}

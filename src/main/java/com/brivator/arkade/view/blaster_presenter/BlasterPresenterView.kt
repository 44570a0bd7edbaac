/*
 * Shows one of two blaster images chosen by side, and fades a foreground view and a description
 * image in when a button is assigned and out when it is cleared. Assigning a button when none was
 * set tints the blaster toward the shadow color. Setting it back to null runs clear, which
 * reverses that tint and hides both overlays. The side may come from a styleable attribute at
 * construction.
 */
package com.brivator.arkade.view.blaster_presenter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.brivator.arkade.R
import com.brivator.arkade.services.blaster.model.ButtonsSticksEnum
import com.brivator.arkade.utils.extentions.animatedTintView
import com.bumptech.glide.Glide

class BlasterPresenterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {

    var button: ButtonsSticksEnum? = null
        set(value) {
            // The tint only plays when no button was set before, so moving from one button to
            // another does not replay it.
            if (field == null) {
                findViewById<ImageView>(R.id.ivBlaster)
                    .animatedTintView(
                        android.R.color.transparent,
                        R.color.blaster_presenter_shadow
                    )
            }
            field = value
            if (value != null) {
                // The foreground fade-in is skipped when it is already visible, because showAlpha
                // resets alpha to 0 and would make it flicker.
                if (findViewById<View>(R.id.foregroundView).visibility != View.VISIBLE) {
                    findViewById<View>(R.id.foregroundView).showAlpha()
                }
                // The description fades in on every assignment, and its image is loaded in the
                // start action, just before it becomes visible.
                findViewById<View>(R.id.descriptionView).showAlpha(
                    startAction = {
                        value.descriptionImageRes?.let {
                            Glide
                                .with(context)
                                .load(it)
                                .into(findViewById<ImageView>(R.id.descriptionView))
                        }
                    }
                )
            } else {
                clear()
            }
        }

    var side: Int = 0
        set(value) {
            field = value
            // A side of 0 selects the first drawable, and any other value selects the second.
            if (field == 0) {
                Glide
                    .with(context)
                    .load(R.drawable.blaster_presenter_1)
                    .into(findViewById<ImageView>(R.id.ivBlaster))
            } else {
                Glide
                    .with(context)
                    .load(R.drawable.blaster_presenter_2)
                    .into(findViewById<ImageView>(R.id.ivBlaster))
            }
        }

    init {
        // Inflation must come before the side assignment below, because the side setter looks up
        // ivBlaster.
        inflate(context, R.layout.view_blaster_presenter, this)
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.BlasterPresenterView,
                defStyleAttr,
                defStyleRes
            )
            // This reads index 0 of the styleable, defaulting to 0, so the first image is used
            // when the attribute is absent.
            side = typedArray.getInt(0, 0)
            typedArray.recycle()
        }
    }

    private fun clear() {
        // The drawable is only dropped after the fade-out ends, so the image stays visible while
        // it fades.
        findViewById<View>(R.id.descriptionView).hideAlpha(
            endAction = {
                findViewById<ImageView>(R.id.descriptionView).setImageDrawable(null)
            }
        )

        findViewById<ImageView>(R.id.ivBlaster)
            .animatedTintView(
                R.color.blaster_presenter_shadow,
                android.R.color.transparent
            )
        findViewById<View>(R.id.foregroundView).hideAlpha()
    }

    private fun View.showAlpha(duration: Long = 1000L, startAction: (() -> Unit)? = null) {
        // Alpha is reset to 0 first, so the fade always starts from transparent even if the view
        // was already showing.
        alpha = 0f
        animate()
            .alpha(1f)
            .withStartAction {
                startAction?.invoke()
                visibility = View.VISIBLE
            }
            .duration = duration
    }

    private fun View.hideAlpha(duration: Long = 1000L, endAction: (() -> Unit)? = null) {
        animate()
            .alpha(0f)
            .withEndAction {
                // Alpha is restored to 1 after hiding, so any later visibility change shows the
                // view fully opaque.
                visibility = View.GONE
                alpha = 1f
                endAction?.invoke()
            }
            .duration = duration
    }

}

package com.brivator.arkade.view.alert

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat

/**
 * A bar laid over the top of the activity content, showing a text and optionally an indeterminate
 * progress. It does not take touches, so the views below it stay usable. Built with [Builder],
 * removed with [hide] (or by itself after a delay when auto hide is on).
 */
class StatusBarAlert private constructor(
    context: Context,
    alertColor: Int,
    text: String,
    showProgress: Boolean
) : LinearLayout(context) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setBackgroundColor(alertColor)
        setPadding(dp(16), dp(6), dp(16), dp(6))
        // Elevation keeps the bar drawn above the content views added before it.
        ViewCompat.setElevation(this, dp(16).toFloat())

        // Dark text on light colours, white text on dark ones.
        val textColor = if (ColorUtils.calculateLuminance(alertColor) > 0.5) Color.BLACK else Color.WHITE

        // The progress is added first, so it sits at the start of the text.
        if (showProgress) {
            addView(
                ProgressBar(context, null, android.R.attr.progressBarStyleSmall).apply {
                    isIndeterminate = true
                },
                LayoutParams(dp(16), dp(16)).apply { marginEnd = dp(8) }
            )
        }
        addView(
            TextView(context).apply {
                this.text = text
                setTextColor(textColor)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                gravity = Gravity.CENTER
            },
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        )
    }

    /**
     * Truncates instead of rounding: 6 dp at density 2.75 is 16.5, which becomes 16 px.
     */
    private fun dp(value: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics
    ).toInt()

    class Builder(private val activity: Activity) {

        private var autoHide = true
        // A value of 0 means no colour was set, and build then uses dark grey.
        @ColorRes
        private var alertColorRes = 0
        private var text = ""
        private var showProgress = false

        /**
         * If true (the default), the alert removes itself after [AUTO_HIDE_DELAY_MILLIS].
         */
        fun autoHide(autoHide: Boolean) = apply { this.autoHide = autoHide }

        fun withAlertColor(@ColorRes colorRes: Int) = apply { alertColorRes = colorRes }

        fun withText(text: String) = apply { this.text = text }

        fun showProgress(showProgress: Boolean) = apply { this.showProgress = showProgress }

        /**
         * Shows the alert, replacing one already shown in this activity.
         */
        fun build(): StatusBarAlert {
            // Removes any shown alert first, so two never stack; with a null listener there is
            // nothing to call.
            hide(activity, null)
            val color = if (alertColorRes != 0) ContextCompat.getColor(activity, alertColorRes) else Color.DKGRAY
            val alert = StatusBarAlert(activity, color, text, showProgress)
            // The content view is a FrameLayout, hence FrameLayout params with Gravity.TOP to pin
            // the bar to the top. When it is not found, the alert is returned without being shown.
            activity.findViewById<ViewGroup>(android.R.id.content)?.addView(
                alert,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP
                )
            )
            if (autoHide) {
                // Removes only this alert, and only while it is still attached; if hide or a newer
                // build already removed it, parent is null and nothing happens.
                alert.postDelayed({ (alert.parent as? ViewGroup)?.removeView(alert) }, AUTO_HIDE_DELAY_MILLIS)
            }
            return alert
        }
    }

    companion object {
        private const val AUTO_HIDE_DELAY_MILLIS = 2000L

        /**
         * Removes the alerts shown in [activity], then calls [listener].
         */
        fun hide(activity: Activity, listener: (() -> Unit)?) {
            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            if (content != null) {
                // Goes backwards, so removing a child does not shift the indices still to visit.
                for (i in content.childCount - 1 downTo 0) {
                    val child = content.getChildAt(i)
                    if (child is StatusBarAlert) content.removeView(child)
                }
            }
            // The listener runs even when nothing was removed or the content view is missing.
            listener?.invoke()
        }
    }
}

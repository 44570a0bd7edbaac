/*
 * Shows or hides the support action bar of an AppCompatActivity each time the observed lifecycle
 * resumes. The title constructors always make the bar visible, and the string-resource form
 * resolves its id through the activity, so a null activity gives a null title. onResume does
 * nothing when the activity is not an AppCompatActivity.
 */
package com.brivator.arkade.utils.lifycycle

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.brivator.arkade.R

class ToolbarLifecycleObserver(
    val activity: Activity?,
    val isVisible: Boolean,
    val backButton: Boolean = false
) : LifecycleObserver {

    /**
     * Stays an empty string when the primary constructor is used.
     */
    var title: String? = ""

    constructor(
        activity: Activity?,
        title: String?,
        backButton: Boolean = false
    ) : this(activity, true, backButton) {
        this.title = title
    }

    constructor(
        activity: Activity?,
        title: Int,
        backButton: Boolean = false
    ) : this(
            activity,
            activity?.getString(title),
            backButton
    )

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        (activity as? AppCompatActivity)?.run {
            if (isVisible) {
                supportActionBar?.show()
                supportActionBar?.title = this@ToolbarLifecycleObserver.title
                supportActionBar?.setDisplayHomeAsUpEnabled(backButton)

                // Null when the layout has no R.id.toolbar view, so the inset update is skipped.
                val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
                if (backButton) {
                    // A zero inset keeps the title right beside the up arrow when the back button
                    // is shown.
                    toolbar?.setContentInsetStartWithNavigation(0)
                } else {
                    toolbar?.setContentInsetStartWithNavigation(resources.getDimensionPixelSize(R.dimen.toolbar_margin))
                }

                // Returning here keeps the hide call below from running for a visible bar.
                return
            }

            supportActionBar?.hide()
        }
    }
}

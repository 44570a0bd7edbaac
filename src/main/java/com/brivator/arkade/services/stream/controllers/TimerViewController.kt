/*
 * Shows a full-screen countdown overlay and reports when it reaches the end. start attaches the
 * overlay, shows the starting count and runs a timer on the main dispatcher that updates the
 * number each tick. When the timer finishes, it calls the caller's callback and then destroy,
 * which detaches the overlay and cancels the job. timerIsRunning guards both methods, so calling
 * start while running, or destroy while stopped, does nothing.
 */
package com.brivator.arkade.services.stream.controllers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.brivator.arkade.R
import com.brivator.arkade.utils.coroutines.CoroutinesHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

private const val OVERLAY_LAYOUT_ID = R.layout.overlay_timer
private const val TIME_COUNT = 3  // countdown length in ticks

class TimerViewController(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        windowManager: WindowManager?,
        scope: CoroutineScope
) :  ViewController(context, lifecycleOwner, windowManager) {
    override var uiVisibility: Boolean = true
        set(value) {
            field = value
            containerTimer.visibility = if (value) View.VISIBLE else View.GONE
        }

    var timerIsRunning: Boolean = false

    private var timerJob: Job? = null

    private val coroutinesHelper = CoroutinesHelper(context, scope)
    private val containerTimer = FrameLayout(context)
    /**
     * Inflating into containerTimer attaches the layout and returns containerTimer, so adding
     * timerView and removing containerTimer act on the same view.
     */
    private val timerView by lazy { LayoutInflater.from(context).inflate(OVERLAY_LAYOUT_ID, containerTimer) }
    private val tvCount by lazy { timerView.findViewById<TextView>(R.id.tvCount) }
    /**
     * The window is not touchable and fills the screen, so touches pass through to whatever lies
     * below the countdown.
     */
    private val params: WindowManager.LayoutParams =
        createLayoutParams(false, width = ViewGroup.LayoutParams.FILL_PARENT, height = ViewGroup.LayoutParams.FILL_PARENT)

    fun start(timeFinishEvent: () -> Unit) {
        if (timerIsRunning) return
        timerIsRunning = true

        windowManager?.addView(timerView, params)
        tvCount.text = TIME_COUNT.toString()
        // The updates run on Dispatchers.Main because they change the TextView and remove the
        // window.
        timerJob = coroutinesHelper.timer(TIME_COUNT, context = Dispatchers.Main) {
            if (it.isFinished) {
                timeFinishEvent()
                destroy()
            } else {
                tvCount.text = it.timeLeft.toString()
            }
        }
    }

    override fun destroy() {
        if (!timerIsRunning) return
        windowManager?.removeView(containerTimer)
        timerJob?.cancel()
        timerIsRunning = false
    }
}

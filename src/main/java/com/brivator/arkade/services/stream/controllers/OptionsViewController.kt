/*
 * Builds the floating control bubble of the stream overlay and the remove target that appears
 * while the bubble is dragged. create sets the listeners, adds both containers to the window
 * manager and starts observing the stream state and the microphone setting, with each observer
 * tied to the lifecycle owner. Dragging the main button moves the bubble window and shows the
 * remove target. Releasing it over that target destroys the stream service, while tapping it
 * expands or collapses the toggle, menu and microphone buttons. observeStream swaps the toggle
 * button's click action, and observeStreamState only changes its animated icon.
 */
package com.brivator.arkade.services.stream.controllers

import com.brivator.arkade.R
import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Handler
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.brivator.arkade.services.stream.StreamListener
import com.brivator.arkade.services.stream.StreamService
import com.brivator.arkade.ui.screens.stream.overlay.OverlayStreamSettingsDialogActivity
import com.brivator.arkade.utils.extentions.animatedTintDrawable
import com.brivator.arkade.utils.live_data.SharedPreferenceLiveData
import kotlin.math.abs

private val OVERLAY_LAYOUT_ID = R.layout.overlay_button_view
private val OVERLAY_REMOVE_ID = R.layout.overlay_remove
private const val CLICK_ACTION_THRESHOLD = 200 // distance to consider click action
private const val CLICK_AREA = 60f  //area of remove button during moving view

class OptionsViewController(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        windowManager: WindowManager?,
        private val streamListener: StreamListener,
        val streamService: StreamService,
        private val ldMicrophone: SharedPreferenceLiveData<Boolean>
) : ViewController(context, lifecycleOwner, windowManager) {

    private val containerOptions: FrameLayout = FrameLayout(context)
    private val containerRemove: FrameLayout = FrameLayout(context)

    /**
     * Inflating into a non-null root attaches the layout to that root and returns the root, so
     * optionsView is containerOptions itself.
     */
    private val optionsView: View = LayoutInflater.from(context).inflate(R.layout.overlay_button_view, containerOptions)

    private val removeView: View = LayoutInflater.from(context).inflate(R.layout.overlay_remove, containerRemove)

    private val btArkade: FrameLayout by lazy {
        optionsView.findViewById<FrameLayout>(R.id.flArkade)
    }
    private val btToggle: FrameLayout by lazy {
        optionsView.findViewById<FrameLayout>(R.id.flToggle)
    }
    private val btMenu: FrameLayout by lazy {
        optionsView.findViewById<FrameLayout>(R.id.flMenu)
    }
    private val btMicrophone: FrameLayout by lazy {
        optionsView.findViewById<FrameLayout>(R.id.flMicrophone)
    }
    private val ivToggle: ImageView by lazy {
        val layout = optionsView.findViewById<FrameLayout>(R.id.flToggle)
        layout.findViewById<ImageView>(R.id.ivToggle)
    }
    private val ivMicrophone: ImageView by lazy {
        val layout = optionsView.findViewById<FrameLayout>(R.id.flMicrophone)
        layout.findViewById<ImageView>(R.id.ivMicrophone)
    }
    private val ivArkade: ImageView by lazy {
        val layout = btArkade
        layout.findViewById<ImageView>(R.id.ivArkade)
    }

    /**
     * A Double holding 70 percent of the remove target's size, used by checkToRemove as the
     * half-width of the drop zone on each axis.
     */
    private val radiusToRemove = context.resources.getDimensionPixelSize(R.dimen.overlay_remove) * 0.7

    override var uiVisibility: Boolean = true
        set(value) {
            field = value
            containerOptions.visibility = if (uiVisibility) View.VISIBLE else View.GONE
        }

    override fun destroy() {
        windowManager?.removeView(containerOptions)
        windowManager?.removeView(containerRemove)
    }

    fun create() {
        // Listeners are set and the remove target is hidden before the containers are added to the
        // window.
        observeStream()
        setListeners()

        containerRemove.visibility = View.GONE

        removeView

        tryAddViewToWindow()

        observeStreamState()

        observeMicrophone()
    }

    private fun setListeners() {
        // Swap the icon and show or hide the option buttons
        btArkade.setOnClickListener {
            // The toggle button's visibility stands for the expanded state of all three option
            // buttons. When it is visible, they are hidden and the logo comes back. Otherwise they
            // are shown, and the logo turns into an accent-tinted close icon.
            val visibility = btToggle.visibility
            val turnOn = visibility == View.VISIBLE
            ivArkade.setImageDrawable(if (!turnOn) ContextCompat.getDrawable(context, R.drawable.ic_close)?.apply { setTint(ContextCompat.getColor(context, R.color.colorAccent)) } else ContextCompat.getDrawable(context, R.drawable.ic_arkade_logo_no_text))
            btToggle.visibility = if (!turnOn) View.VISIBLE else View.GONE
            btMenu.visibility = if (!turnOn) View.VISIBLE else View.GONE
            btMicrophone.visibility = if (!turnOn) View.VISIBLE else View.GONE
        }

        btMenu.setOnClickListener {
            val intent = OverlayStreamSettingsDialogActivity.newIntent(context)
            context.startActivity(intent)
        }

        btArkade.setOnTouchListener(object : View.OnTouchListener {
            // Window position of the bubble when the finger went down, used to decide whether a
            // move is far enough to drag.
            private var startXView = 0
            private var startYView = 0
            // Touch position inside the button at finger down, compared with the release point in
            // isAClick.
            private var startX = 0F
            private var startY = 0F
            // Last computed window position, kept so ACTION_UP can test it against the remove
            // target.
            private var rawX = 0
            private var rawY = 0

            override fun onTouch(view: View?, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_MOVE -> {
                        // center view on finger
                        val halfWidth = btArkade.width / 2 + context.resources.getDimensionPixelOffset(R.dimen.screen_space)
                        val halfHeight = btArkade.height / 2 + context.resources.getDimensionPixelOffset(R.dimen.screen_space)
                        // Example: with a 100 px wide button and 16 px of screen_space, the half
                        // width is 66, so a finger at raw x 500 gives x 434.
                        rawX = event.rawX.toInt() - halfWidth
                        rawY = event.rawY.toInt() - halfHeight

                        // If finger is in the distance allowed to consider it a click, don't move the view
                        if (abs(startXView - rawX) < 60f &&
                                abs(startYView - rawY) < 60f) {
                            return false
                        }

                        // Fresh params use the default top-start gravity, so from here on x and y
                        // are measured from the screen's top-left corner.
                        createLayoutParams().apply {
                            x = rawX
                            y = rawY
                        }.also { layoutParams -> windowManager?.updateViewLayout(containerOptions, layoutParams) }

                        val visible = containerRemove.visibility == View.VISIBLE

                        // Show container remove anim
                        if (!visible) {
                            containerRemove.visibility = View.VISIBLE
                        }

                        // Returning false leaves the event to the button's own touch handling, so
                        // its click listener can still run.
                        return false
                    }
                    MotionEvent.ACTION_DOWN -> {
                        startX = event.x
                        startY = event.y
                        (containerOptions.layoutParams as WindowManager.LayoutParams).apply {
                            startXView = x
                            startYView = y
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        // Perform the click only when the finger moved too far to count as a click
                        if (!isAClick(startX, event.x, startY, event.y)) {
                            btArkade.performClick()
                        }

                        // On release, check whether the view was dropped on the remove area
                        checkToRemove(rawX, rawY)

                        // The remove target is hidden on every release, whether or not the stream
                        // was destroyed.
                        containerRemove.visibility = View.GONE
                    }
                }
                return false
            }
        })

        btMicrophone.setOnClickListener {
            // A null value leaves the setting unchanged. Otherwise the negated value is posted,
            // and observeMicrophone updates the icon.
            ldMicrophone.value?.let { ldMicrophone.postValue(!it) }
        }
    }

    /**
     * A touch counts as a click when the finger moved at most 200 px on each axis. A move from x
     * 10 to x 150 covers 140 px, so it is a click; a move to x 260 is not.
     */
    private fun isAClick(startX: Float, endX: Float, startY: Float, endY: Float): Boolean {
        val differenceX = abs(startX - endX)
        val differenceY = abs(startY - endY)

        if (differenceX > 200 || differenceY > 200) {
            return false
        }
        return true
    }

    private fun observeStream() {
        streamListener.ldStreamState.observe(lifecycleOwner, object : Observer<StreamListener.StreamState> {
            override fun onChanged(streamState: StreamListener.StreamState?) {
                streamState?.let {
                    when (it) {
                        StreamListener.StreamState.DISCONNECTED -> {
                            // The listener is replaced on each state change, so a tap starts the
                            // stream while disconnected and stops it while connected. Other states
                            // keep whatever listener was set last.
                            btToggle.setOnClickListener {
                                streamService.startStream(true)
                            }
                        }
                        StreamListener.StreamState.CONNECTED -> {
                            btToggle.setOnClickListener {
                                streamService.stopStream()
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        })
    }

    /**
     * The remove target is taken to sit at the horizontal center of the display, with its center
     * half its own height above the bottom edge.
     */
    private fun checkToRemove(rawX: Int, rawY: Int) {
        val displayMetrics = DisplayMetrics()
        windowManager!!.defaultDisplay.getMetrics(displayMetrics)

        val parentFullWidth = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        // Example: on a 1080 px wide display centerX is 540. With radiusToRemove at 84, a release
        // at x 500 passes the horizontal check because 40 is less than 84. Each axis is checked on
        // its own, so the drop zone is a square around the center.
        val centerX = parentFullWidth / 2
        val centerY = height - (removeView.height / 2)

        // Destroy the stream when released within radiusToRemove of the remove view's center
        if (abs(rawX - centerX) < radiusToRemove && abs(rawY - centerY) < radiusToRemove) {
            streamService.destroy()
        }
    }

    private fun observeStreamState() {
        streamListener.ldStreamState.observe(lifecycleOwner, object : Observer<StreamListener.StreamState?> {
            override fun onChanged(streamState: StreamListener.StreamState?) {
                streamState?.let {
                    when (it) {
                        StreamListener.StreamState.DISCONNECTED -> {
                            // Each state sets an animated drawable and its tint animation, and the
                            // shared code below starts the drawable's animation. For any other
                            // state, the current drawable is started again.
                            ivToggle.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.aic_stream_stop_to_start))
                            ivToggle.animatedTintDrawable(R.color.white, R.color.red)
                        }
                        StreamListener.StreamState.CONNECTED -> {
                            ivToggle.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.aic_stream_start_to_stop))
                            ivToggle.animatedTintDrawable(R.color.red, R.color.white)
                        }
                        else -> {
                        }
                    }

                    val avd = ivToggle.drawable as? AnimatedVectorDrawable
                    avd?.start()
                }
            }
        })
    }

    private fun observeMicrophone() {
        ldMicrophone.observe(lifecycleOwner, {
            if (it) {
                // True means the microphone is on, so the off-to-on animation is shown. The
                // drawable is replaced before its animation starts.
                ivMicrophone.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.aic_microphone_off_to_on))
            } else {
                ivMicrophone.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.aic_microphone_on_to_off))
            }

            val avd = ivMicrophone.drawable as? AnimatedVectorDrawable
            avd?.start()
        })
    }

    private fun tryAddViewToWindow() {
        try {
            // The bubble takes touches and starts at the vertical middle of the start edge. The
            // remove target is placed at the bottom center and lets touches pass through.
            windowManager?.addView(containerOptions, createLayoutParams(gravity = Gravity.START or Gravity.CENTER_VERTICAL))
            windowManager?.addView(containerRemove, createLayoutParams(false, Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM))
        } catch (e: WindowManager.BadTokenException) {
            try {
                // On a BadTokenException, both views are added again from a task posted to the
                // main looper, and errors from posting that task are ignored.
                Handler(context.mainLooper).post(object : Runnable {
                    override fun run() {
                        windowManager?.addView(containerOptions, createLayoutParams(gravity = Gravity.START or Gravity.CENTER_VERTICAL))
                        windowManager?.addView(containerRemove, createLayoutParams(false, Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM))
                    }
                })
            } catch (e1: Exception) {
            }
        }
    }
}

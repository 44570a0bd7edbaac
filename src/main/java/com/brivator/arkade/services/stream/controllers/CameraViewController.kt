/*
 * Shows the device camera preview as a square, draggable overlay window. The preview view is built
 * lazily and bound to the lifecycle owner. It is added to the window manager only when a lens is
 * chosen through setStreamCameraSettings, and the OFF setting or destroy removes it again. The
 * chosen size is stored in cameraSize, so it applies both to a later attach and, through setSize,
 * to a view already on screen.
 */
package com.brivator.arkade.services.stream.controllers

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.camera.core.CameraX
import androidx.camera.view.CameraView
import androidx.lifecycle.LifecycleOwner
import com.brivator.arkade.data.local.stream_settings.StreamCameraSettings
import com.brivator.arkade.data.local.stream_settings.StreamCameraSizeSettings
import timber.log.Timber

class CameraViewController(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        windowManager: WindowManager?
) : ViewController(context, lifecycleOwner, windowManager) {
    override var uiVisibility: Boolean = true
        set(value) {
            field = value
            // Reading cameraView here creates and binds the preview if it does not exist yet, even
            // when the call only hides it.
            cameraView.visibility = if (value) View.VISIBLE else View.GONE
        }

    private var initialX: Int = 0
    private var initialY: Int = 0
    private var initialTouchX: Float = 0.toFloat()
    private var initialTouchY: Float = 0.toFloat()

    private var cameraSize: StreamCameraSizeSettings = StreamCameraSizeSettings.MEDIUM

    private val cameraView by lazy {
        CameraView(context).apply {
            bindToLifecycle(lifecycleOwner)
            setCameraLensFacing(CameraX.LensFacing.FRONT)
        }
    }

    @Suppress("DEPRECATION")
    override fun destroy() {
        safeRemoveCamera()
    }

    fun setStreamCameraSettings(streamCameraSettings: StreamCameraSettings) {
        when(streamCameraSettings) {
            StreamCameraSettings.OFF -> { safeRemoveCamera()}
            StreamCameraSettings.BACK -> { setLens(CameraX.LensFacing.BACK)}
            StreamCameraSettings.FRONT -> { setLens(CameraX.LensFacing.FRONT)}
        }
    }

    fun setSize(newCameraSize: StreamCameraSizeSettings) {
        cameraSize = newCameraSize
        // A null window token means the preview is not attached yet, so the new size is only
        // stored and initCamera applies it later.
        if (cameraView.windowToken == null) return
        val params = cameraView.layoutParams as WindowManager.LayoutParams
        params.width = context.resources.getDimensionPixelSize(cameraSize.sizeRes)
        // Height copies width, so the preview stays square.
        params.height = params.width
        windowManager?.updateViewLayout(cameraView, params)
    }

    private fun initCamera() {
        val params = createLayoutParams()
        params.width = context.resources.getDimensionPixelSize(cameraSize.sizeRes)
        params.height = params.width
        try {
            // Failures while attaching are only logged, and the touch listener is still installed
            // below.
            windowManager?.addView(cameraView, params)
        } catch (e: Exception) {
            Timber.d(e)
        }
        // The same params object given to addView is handed to the listener, which changes its x
        // and y while dragging.
        setTouchListener(params)
    }

    // Lets the user drag the camera overlay around the screen
    private fun setTouchListener(params: WindowManager.LayoutParams){
        cameraView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialX = params.x
                    initialY = params.y
                    initialTouchX = event.rawX
                    initialTouchY = event.rawY
                    true
                }
                MotionEvent.ACTION_UP -> true
                MotionEvent.ACTION_MOVE -> {
                    // The new position is the window's start position plus the finger's travel:
                    // starting at x 100 with the finger at raw x 500, a move to 560 puts the
                    // window at x 160.
                    params.x = initialX + (event.rawX - initialTouchX).toInt()
                    params.y = initialY + (event.rawY - initialTouchY).toInt()
                    windowManager?.updateViewLayout(cameraView, params)
                    true
                }
                else -> false
            }
        }
    }

    private fun safeRemoveCamera() {
        // Errors from removing the view are only logged, so OFF and destroy can be called whether
        // or not the preview is attached.
        try { windowManager?.removeView(cameraView) }
        catch (e: Exception) { Timber.d(e) }
    }

    @SuppressLint("RestrictedApi")
    private fun setLens(lens: CameraX.LensFacing) {
        // Attaches the overlay first when the preview is not on screen yet.
        if (cameraView.windowToken == null) { initCamera() }
        cameraView.toggleCamera()
        cameraView.setCameraLensFacing(lens)
    }
}

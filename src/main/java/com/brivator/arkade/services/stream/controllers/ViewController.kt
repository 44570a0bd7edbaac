/*
 * Base for the stream overlay controllers. It holds the context, the lifecycle owner and an
 * optional window manager, and builds the window parameters the overlay windows use. Subclasses
 * define how their views are shown, hidden and removed.
 */
package com.brivator.arkade.services.stream.controllers

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner

abstract class ViewController(
        protected val context: Context,
        protected val lifecycleOwner: LifecycleOwner,
        protected val windowManager: WindowManager?
) {
    @Suppress("DEPRECATION")
    private val layoutType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
    else
        WindowManager.LayoutParams.TYPE_PHONE

    protected fun createLayoutParams(
        isTouchable: Boolean = true,
        gravity: Int = Gravity.START or Gravity.TOP,
        width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    ): WindowManager.LayoutParams {

        val touchableFlag =
            if (isTouchable) WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            else WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE

        return WindowManager.LayoutParams(
            width,
            height,
            layoutType,
            0 or
                    touchableFlag or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            PixelFormat.TRANSLUCENT
        ).apply {
            this.gravity = gravity
        }
    }

    abstract var uiVisibility: Boolean
    abstract fun destroy()
}

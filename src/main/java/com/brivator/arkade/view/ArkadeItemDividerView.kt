/*
 * Shows a divider by inflating the view_arkade_item_divider layout into a FrameLayout, adding no
 * behaviour of its own.
 */
package com.brivator.arkade.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.brivator.arkade.R

/**
 * Attributes and styles go straight to FrameLayout; none are read here.
 */
class ArkadeItemDividerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

  // region ##################################  Methods  #########################################

  init {
    // Inflate layout into this view.
    inflate(context, R.layout.view_arkade_item_divider, this)
  }

  // endregion

}

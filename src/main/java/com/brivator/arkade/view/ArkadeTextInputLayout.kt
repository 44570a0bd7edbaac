package com.brivator.arkade.view

import android.content.Context
import android.util.AttributeSet
import com.brivator.arkade.utils.cleanColorFilter
import com.google.android.material.textfield.TextInputLayout

/**
 * [TextInputLayout] that leaves the edit text background alone: the stock layout tints it with
 * the error colour, while [ArkadeEditText] shows errors by swapping the background drawable itself.
 */
class ArkadeTextInputLayout : TextInputLayout {

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  // region ##################################  Methods  #########################################

  override fun setError(errorText: CharSequence?) {
    // Cleared after super, which applies the error tint; clearing it first would be undone.
    super.setError(errorText)
    editText?.cleanColorFilter()
  }

  /**
   * State changes such as focus can apply the tint again, so it is cleared here as well.
   */
  override fun drawableStateChanged() {
    super.drawableStateChanged()
    // Called from the super constructor too, before any edit text is attached.
    editText?.cleanColorFilter()
  }

  // endregion

}

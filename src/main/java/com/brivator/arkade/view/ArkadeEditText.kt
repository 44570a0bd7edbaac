package com.brivator.arkade.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.brivator.arkade.R
import com.brivator.arkade.utils.clearValidIndicator
import com.brivator.arkade.utils.hideKeyboard
import com.brivator.arkade.utils.listener.OnErrorChangedListener
import com.brivator.arkade.utils.listener.OnFocusLostListener
import com.brivator.arkade.utils.listener.OnTextChangedListener
import com.brivator.arkade.utils.maxLength
import com.brivator.arkade.utils.showKeyboard
import com.google.android.material.textfield.TextInputEditText

/**
 * Compound input that inflates its own layout and watches its inner edit text, so every accessor
 * below looks up child views by id and needs the inflate in init to run first.
 */
class ArkadeEditText @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), TextWatcher {

  // region ##################################  Input Type Enum  ##################################

  /**
   * Text input types for [ArkadeEditText].
   */
  enum class InputTypeEnum constructor(
    /**
     * Type of text input.
     */
    val type: Int
  ) {
    /**
     * Each value holds the raw InputType flags applied to the inner edit text; the order also
     * matches the XML input_type ordinal.
     */
    TEXT(InputType.TYPE_CLASS_TEXT),
    EMAIL(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS),
    PASSWORD(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
  }

  // endregion

  // region ##################################  Constants  #######################################

  private val onTextChangedListeners = ArrayList<OnTextChangedListener>()
  /**
   * Backing list for error listeners, which are told about every error assignment.
   */
  private val onErrorChangedListeners = ArrayList<OnErrorChangedListener>()

  // endregion

  // region ##################################  Variables  #######################################

  /**
   * Listener for focus lost event.
   */
  private var onFocusChangeListener: OnFocusLostListener? = null

  /**
   * Whether the clear button may be shown.
   */
  private var isClearTextEnabled = true

  // endregion

  // region ##################################  Accessors  #######################################

  /**
   * Class property to get/set visibility for title.
   */
  var isTitleEnabled: Boolean = true
    set(value) {
      // Visibility uses GONE, so a hidden title frees its layout space.
      field = value
      findViewById<TextView>(R.id.titleView).visibility = if (value) View.VISIBLE else View.GONE
    }

  /**
   * Class property to get/set title.
   */
  var title: String?
    get() = findViewById<TextView>(R.id.titleView).text.toString()
    set(value) {
      findViewById<TextView>(R.id.titleView).text = value
    }

  /**
   * Class property to get/set text.
   */
  var text: String
    get() = "${findViewById<TextInputEditText>(R.id.inputEditText).text}"
    set(value) {
      // Replacing the Editable fires the text watcher, which clears the error and notifies text
      // listeners.
      findViewById<TextInputEditText>(R.id.inputEditText).text =
        Editable.Factory.getInstance().newEditable(value)
    }

  /**
   * Class property to show/hide the top indicator.
   */
  var isTopIndicatorEnabled: Boolean = true
    set(value) {
      field = value
      findViewById<AppCompatImageView>(R.id.topIndicatorView).visibility =
        if (value) View.VISIBLE else View.GONE
    }

  /**
   * Class property to set/get top indicator.
   */
  var topIndicator: Int = 0
    set(value) {
      field = value
      findViewById<AppCompatImageView>(R.id.topIndicatorView).setImageResource(value)
    }

  /**
   * Class property to get/set hint
   */
  var hint: String?
    get() = "${findViewById<TextInputEditText>(R.id.inputEditText).hint}"
    set(value) {
      findViewById<TextInputEditText>(R.id.inputEditText).hint = value
    }

  /**
   * Class property to get/set value that is showing red border or not.
   */
  var isErrorEnabled: Boolean = true
    set(value) {
      field = value
      // This toggles only the layout's error state; setting error still swaps the edit text
      // background either way.
      findViewById<ArkadeTextInputLayout>(R.id.inputLayout).isErrorEnabled = value
    }

  /**
   * Class property to get/set error message.
   */
  var error: String?
    get() = findViewById<ArkadeTextInputLayout>(R.id.inputLayout).error?.toString()
    set(value) {
      findViewById<ArkadeTextInputLayout>(R.id.inputLayout).error = value

      // Listeners run on every assignment, including the null set on each keystroke and focus
      // gain, not only when the message actually changes.
      onErrorChangedListeners.forEach {
        it.onTextChanged(value)
      }

      // An empty string counts as no error, so both null and "" restore the normal background
      // selector.
      if (value.isNullOrEmpty()) {
        findViewById<TextInputEditText>(R.id.inputEditText)
          .setBackgroundResource(R.drawable.main_edit_text_selector)
      } else {
        findViewById<TextInputEditText>(R.id.inputEditText)
          .setBackgroundResource(R.drawable.main_edit_text_bg_error)
      }
    }

  /**
   * Class property to set input type.
   */
  var inputType: InputTypeEnum = InputTypeEnum.TEXT
    set(value) {
      field = value
      // Setting inputType replaces all flags on the edit text at once.
      findViewById<TextInputEditText>(R.id.inputEditText).inputType = value.type
    }

  /**
   * Class property to set max length input.
   */
  var maxLength: Int = Integer.MAX_VALUE
    set(value) {
      field = value
      findViewById<TextInputEditText>(R.id.inputEditText).maxLength(value)
    }

  // endregion

  // region ##################################  Methods  #########################################

  init {
    // Inflate layout into this view.
    inflate(context, R.layout.view_arkade_edit_text, this)

    // Get view attributes.
    if (attrs != null) {
      // Get attributes.
      val attributes = context.theme.obtainStyledAttributes(
        attrs, R.styleable.AkradeEditText, defStyleAttr, defStyleRes
      )

      // Set up values.
      isTitleEnabled = attributes.getBoolean(R.styleable.AkradeEditText_title_enabled, true)
      // A missing title attribute yields null, which clears the title view text.
      title = attributes.getString(R.styleable.AkradeEditText_title)
      isTopIndicatorEnabled = attributes.getBoolean(R.styleable.AkradeEditText_top_indicator_enabled, true)
      // Zero means no drawable; any other value is passed to setImageResource as a resource id.
      topIndicator = attributes.getResourceId(R.styleable.AkradeEditText_top_indicator, 0)
      hint = attributes.getString(R.styleable.AkradeEditText_hint)
      isErrorEnabled = attributes.getBoolean(R.styleable.AkradeEditText_error_enabled, true)
      // The attribute value is used as an ordinal into InputTypeEnum, so the XML enum must list
      // TEXT, EMAIL, PASSWORD in this order; a value outside 0..2 throws
      // ArrayIndexOutOfBoundsException during inflation.
      inputType = InputTypeEnum.values()[attributes.getInt(R.styleable.AkradeEditText_input_type, 0)]
      // Set text before maxLength so the initial text is not cut by the length filter; a null
      // attribute becomes an empty string.
      text = attributes.getString(R.styleable.AkradeEditText_text) ?: ""
      // Integer.MAX_VALUE acts as no limit when the attribute is absent.
      maxLength = attributes.getInt(R.styleable.AkradeEditText_max_length, Integer.MAX_VALUE)
      isClearTextEnabled = attributes.getBoolean(R.styleable.AkradeEditText_clear_text_enabled, true)

      // Release attributes reference.
      attributes.recycle()
    }

    // Set up clear view.
    findViewById<AppCompatImageView>(R.id.clearView).visibility =
      if (
        isClearTextEnabled &&
        inputType != InputTypeEnum.PASSWORD &&
        !TextUtils.isEmpty(findViewById<TextInputEditText>(R.id.inputEditText).text)
      ) View.VISIBLE else View.GONE

    // Clear button listener.
    findViewById<AppCompatImageView>(R.id.clearView).setOnClickListener {
      // Clearing goes through the Editable, so onTextChanged hides this button and notifies
      // listeners.
      findViewById<TextInputEditText>(R.id.inputEditText).text?.clear()
    }

    // Text change listener.
    findViewById<TextInputEditText>(R.id.inputEditText).addTextChangedListener(this)

    // Focus listener.
    findViewById<TextInputEditText>(R.id.inputEditText).setOnFocusChangeListener { _, hasFocus ->
      // Toggle clear button visibility.
      findViewById<AppCompatImageView>(R.id.clearView).visibility =
        if (
          isClearTextEnabled &&
          hasFocus &&
          inputType != InputTypeEnum.PASSWORD &&
          !TextUtils.isEmpty(findViewById<TextInputEditText>(R.id.inputEditText).text)
        ) View.VISIBLE else View.GONE

      // Toggle password visibility button.
      findViewById<ArkadeTextInputLayout>(R.id.inputLayout).isPasswordVisibilityToggleEnabled =
        hasFocus &&
        inputType == InputTypeEnum.PASSWORD &&
        !TextUtils.isEmpty(findViewById<TextInputEditText>(R.id.inputEditText).text)

      // Focus gain clears the error and valid tint so the user edits from a neutral state; focus
      // loss only notifies, leaving validation to the listener.
      if (!hasFocus) {
        // Notify listener.
        onFocusChangeListener?.onFocusLost()
      } else {
        // Clear indicator tinting.
        this@ArkadeEditText.clearValidIndicator()

        // Clear text error.
        error = null
      }
    }
  }

  /**
   * This method is called to notify you that, within s, the count characters beginning at start have just replaced old text that had length before.
   */
  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    // Toggle clear button visibility.
    findViewById<AppCompatImageView>(R.id.clearView).visibility =
      if (
        isClearTextEnabled &&
        findViewById<TextInputEditText>(R.id.inputEditText).hasFocus() &&
        inputType != InputTypeEnum.PASSWORD &&
        !TextUtils.isEmpty(s)
      ) View.VISIBLE else View.GONE

    // Toggle password visibility button.
    findViewById<ArkadeTextInputLayout>(R.id.inputLayout).isPasswordVisibilityToggleEnabled =
      findViewById<TextInputEditText>(R.id.inputEditText).hasFocus() &&
      inputType == InputTypeEnum.PASSWORD &&
      !TextUtils.isEmpty(s)

    // Clear text error.
    error = null

    // Notify text changed.
    onTextChangedListeners.forEach {
      // The CharSequence is turned into a String, so a null s is passed on as the text "null".
      it.onTextChanged("$s")
    }
  }

  /**
   * Show keyboard for current edit text.
   */
  fun showKeyboard() {
    findViewById<TextInputEditText>(R.id.inputEditText).let {
      it.showKeyboard()
    }
  }

  /**
   * Hide keyboard for current edit text.
   */
  fun hideKeyboard() {
    findViewById<TextInputEditText>(R.id.inputEditText).let {
      it.hideKeyboard()
    }
  }

  /**
   * Set on focus lost listener.
   */
  fun setOnFocusLostListener(listener: OnFocusLostListener) {
    // Only one focus-lost listener is kept; a later call replaces the earlier one.
    onFocusChangeListener = listener
  }

  /**
   * Set on focus lost listener.
   */
  fun setOnFocusLostListener(block: () -> Unit) {
    // Lambda form wraps the block in an OnFocusLostListener and replaces any existing listener.
    setOnFocusLostListener(object : OnFocusLostListener {
      override fun onFocusLost() {
        block()
      }
    })
  }

  /**
   * Add text changed listener to current text input.
   */
  fun addOnTextChangeListener(listener: OnTextChangedListener) {
    // Listeners accumulate with no removal, and the same listener added twice is notified twice.
    onTextChangedListeners.add(listener)
  }

  /**
   * Add on error changed listener.
   */
  fun addOnErrorChangedListener(listener: OnErrorChangedListener) {
    // Listeners accumulate and are called in the order they were added.
    onErrorChangedListeners.add(listener)
  }

  // endregion

  // region ##################################  TextWatcher ######################################

  override fun afterTextChanged(s: Editable?) {}

  /**
   * Only onTextChanged is used; the other TextWatcher callbacks are left empty.
   */
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

  // endregion

}

/*
 * Extension helpers for Android views: Glide image loading into ImageViews, input limits and
 * soft-keyboard control for EditTexts, clickable spans inside TextViews, and coroutine-based
 * delays for seek bars and click-triggered actions. The Glide helpers cache the final transformed
 * resource on disk. The debounce helpers keep their state in local variables captured by the
 * listener they install. Each call builds its own main-thread CoroutineScope, so delayed actions
 * run on the UI thread.
 */
package com.brivator.arkade.utils

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.brivator.arkade.R
import com.brivator.arkade.view.ArkadeEditText
import com.brivator.arkade.view.SeekBarWithEditText
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun ImageView.fromUrl(url: String) {
    Glide.with(context)
            .load(url)
            .apply(RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
            .into(this)
}

fun ImageView.avatarResource(resourceId: Int) {
    Glide.with(context)
            .load(resourceId)
            .centerCrop()
            .apply(RequestOptions.circleCropTransform())
            .apply(RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
            .into(this)
}

/**
 * A null url loads the placeholder drawable instead, and the same drawable is shown if the load
 * fails; the image is center-cropped and then cut to a circle.
 */
fun ImageView.avatar(url: String?) {
    Glide.with(context)
            .load(url ?: R.drawable.holder_avatar)
            .centerCrop()
            .error(ContextCompat.getDrawable(context, R.drawable.holder_avatar))
            .apply(RequestOptions.circleCropTransform())
            .apply(RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
            .into(this)
}

fun EditText.maxLength(maxLength: Int) {
    // Replaces every filter already on the field rather than adding to them.
    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
}

fun View.cleanColorFilter() {
    background?.clearColorFilter()
}


/**
 * Each link pairs a string resource with its listener. The first occurrence of that string, found
 * in the textId string, becomes a span in the view's current text. If the string is absent,
 * indexOf returns -1 and setSpan throws, so every link string must appear in the text.
 */
fun TextView.fillLinks(@StringRes textId: Int, vararg links: Pair<Int, View.OnClickListener>) {
    val text = resources.getString(textId)
    val spannableString = SpannableString(this.text)
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                link.second.onClick(textView)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Links keep the accent color but lose the underline.
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(context, R.color.colorAccent)
            }
        }
        val string = resources.getString(link.first)
        val startIndexOfString = text.indexOf(string)
        spannableString.setSpan(clickableSpan, startIndexOfString, startIndexOfString + string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.text = spannableString
    // LinkMovementMethod is needed for the ClickableSpans to receive touches; the transparent
    // highlight hides the press background.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.highlightColor = Color.TRANSPARENT
}

fun ArkadeEditText.markValid() {
    topIndicator = R.drawable.ic_success
}

fun ArkadeEditText.markInValid() {
    topIndicator = R.drawable.ic_error
}

fun ArkadeEditText.clearValidIndicator() {
    topIndicator = 0
}

fun EditText.showKeyboard() {
    // Focus is requested first because the input method attaches to the focused view.
    requestFocus()
    val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun EditText.hideKeyboard() {
    val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Only the last distinct progress is reported. For example, 3, 4 and 5 within 500 ms cancel each
 * earlier job in turn, so the action runs once with 5, 500 ms after the last change. Because
 * lastValue starts at 0, moving to 0 first is not reported.
 */
fun SeekBar.onProgressChangedDebounce(delayInMillis: Long = 500, action: (Int) -> Unit) {
    var lastValue = 0
    var debounceJob: Job? = null
    val uiScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onStartTrackingTouch(seekBar: SeekBar?) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {

        }

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            debounceJob?.cancel()
            if (lastValue != progress) {
                lastValue = progress
                // Report the value only if it is still unchanged after the delay
                debounceJob = uiScope.launch {
                    delay(delayInMillis)
                    if (lastValue == progress) {
                        action(progress)
                    }
                }
            }
        }
    })
}


fun SeekBarWithEditText.onProgressChangedDebounce(delayInMillis: Long = 500, action: (Int) -> Unit) {
    // Starting at -1 makes the first value always differ, so it gets reported.
    var lastValue = -1
    var debounceJob: Job? = null
    val uiScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    listener = {
        if (progress == lastValue) {
            debounceJob?.cancel()
        }
        if (lastValue != it) {
            lastValue = it
            debounceJob = uiScope.launch {
                delay(delayInMillis)
                // Older jobs are not cancelled here; they skip the action because lastValue has
                // already moved to a newer value.
                if (lastValue == it) {
                    action(it)
                }
            }
        }
    }
}


/**
 * Each click shows childView and runs action delayInMillis later. When this view is visible, a
 * pending action from an earlier click is cancelled first, so repeated clicks restart the timer.
 */
fun View.showAndThenHide(delayInMillis: Long = 3000, childView: View, action: () -> Unit) {
    var debounceJob: Job? = null
    val uiScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    setOnClickListener {
        if (visibility == View.VISIBLE) {
            debounceJob?.cancel()
        }
        childView.visible()
        debounceJob = uiScope.launch {
            delay(delayInMillis)
            action()
        }

    }
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun TextView.setTextColorRes(@ColorRes colorResId: Int) {
    setTextColor(ContextCompat.getColor(context, colorResId))
}


fun View.setOnSingleClickListener(l: View.OnClickListener) =
    setOnClickListener(OnSingleClickListener(l))

fun View.setOnSingleClickListener(l: (View) -> Unit) =
    setOnClickListener(OnSingleClickListener(l))

/*
 * A FrameLayout that overlays a separate data view with a progress panel or an error panel, whose
 * error panel can show a repeat action. The panels are inflated once and kept as private fields.
 * showProgress, showError and hideProgress each set the visibility of the data container, this
 * view and both panels, then record the result in state. setDataContainer replays the recorded
 * state onto a container supplied later, so it may be called before or after any show call.
 */
package com.brivator.arkade.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.brivator.arkade.R
import com.brivator.arkade.utils.extentions.hideAlpha
import com.brivator.arkade.utils.extentions.showAlpha

class PlaceHolderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val clError: ConstraintLayout
    private val clProgress: ConstraintLayout
    private val tvError: TextView
    private val ivError: ImageView
    private val ltvProgress: ProgressBar
    private val tvRepeat: TextView

    init {
        // Inflated without attaching so the child lookups below can run before the view is added
        // as the only child.
        val view = LayoutInflater.from(context).inflate(R.layout.view_place_holder, this, false)

        clError = view.findViewById(R.id.clError)
        clProgress = view.findViewById(R.id.clProgress)
        tvError = view.findViewById(R.id.tvError)
        ivError = view.findViewById(R.id.ivError)
        ltvProgress = view.findViewById(R.id.ltvProgress)
        tvRepeat = view.findViewById(R.id.tvRepeat)

        // The lambda reads repeatEvent when clicked, not now, so by then the property initialiser
        // below has run; until setOnRepeatClickListener is called a click does nothing.
        tvRepeat.setOnClickListener { repeatEvent() }

        addView(view)
    }

    private var repeatEvent: () -> Unit = {}
    private fun setRepeatEvent(value: () -> Unit) {
        repeatEvent = value
        // Replaces the listener set in init so the click calls the new lambda directly.
        tvRepeat.setOnClickListener { value() }
    }

    /**
     * Only showProgress, hideProgress and showError change it; it starts as Hide.
     */
    var state: HolderState = HolderState.Hide
        private set

    sealed class HolderState {
        object Progress : HolderState()
        object Hide : HolderState()
        /**
         * Keeps the message and repeat flag so setDataContainer can rebuild the same error panel.
         */
        data class Error(val message: String, val needRepeat: Boolean) : HolderState()
    }

    private var dataContainer: View? = null

    fun setDataContainer(dataContainer: View) {
        this.dataContainer = dataContainer

        // Example: showError("x", true) with no container yet stores Error("x", true); attaching a
        // container then calls showError again, which hides it.
        when (state) {
            // The container's visibility is left as the caller set it.
            HolderState.Hide -> Unit
            HolderState.Progress -> showProgress()
            is HolderState.Error ->
                (state as HolderState.Error).let {
                    showError(
                        it.message,
                        it.needRepeat
                    )
                }
        }
    }

    fun showProgress() {
        // With no container yet this is skipped, and setDataContainer applies it later.
        dataContainer?.isVisible = false
        showAlpha()
        clProgress.showAlpha()
        clError.hideAlpha()

        state = HolderState.Progress
    }

    fun hideProgress() {
        hideAlpha()
        // Also dismisses an error, since both panels are hidden and state becomes Hide.
        dataContainer?.showAlpha()
        clError.hideAlpha()
        clProgress.hideAlpha()

        state = HolderState.Hide
    }

    fun setOnRepeatClickListener(event: () -> Unit) {
        setRepeatEvent(event)
    }

    fun showError(error: String, repeatVisible: Boolean = false) {
        showAlpha()
        dataContainer?.isVisible = false
        clProgress.hideAlpha()
        clError.showAlpha()
        tvError.text = error
        // GONE takes the repeat text out of the layout instead of leaving blank space.
        tvRepeat.visibility = if (repeatVisible) View.VISIBLE else View.GONE

        state = HolderState.Error(error, repeatVisible)
    }
}

package com.brivator.arkade.utils.binding_adapter

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.brivator.arkade.utils.listener.OnErrorChangedListener
import com.brivator.arkade.utils.listener.OnTextChangedListener
import com.brivator.arkade.view.ArkadeEditText
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Two-way binding of [ArkadeEditText] `text` and `error`. ArkadeEditText can only add listeners,
 * so each view gets one forwarding listener, which calls the binding's current listener kept in a
 * [BindingListenerHolder]. The holder refers to that listener weakly (the binding keeps it), so
 * the maps never keep a view alive.
 */
private class BindingListenerHolder {
    /**
     * Replaced on every binding pass. It is null when the binding passes no inverse listener, and
     * view changes are then not reported.
     */
    var listener: WeakReference<InverseBindingListener>? = null

    fun notifyChange() {
        listener?.get()?.onChange()
    }
}

/**
 * Weak keys: an entry goes away with its view. A view has an entry only after its first binding.
 */
private val textListeners = WeakHashMap<ArkadeEditText, BindingListenerHolder>()
private val errorListeners = WeakHashMap<ArkadeEditText, BindingListenerHolder>()

/**
 * Sets the text only when it differs, so a value coming back from the view does not reset the
 * cursor or loop.
 */
@BindingAdapter(value = ["text", "textAttrChanged"], requireAll = false)
fun setText(view: ArkadeEditText, text: String?, listener: InverseBindingListener?) {
    // getOrPut adds the forwarding listener only on a view's first binding, so rebinding does not
    // stack listeners.
    val holder = textListeners.getOrPut(view) {
        BindingListenerHolder().also { holder ->
            view.addOnTextChangeListener(object : OnTextChangedListener {
                override fun onTextChanged(text: String) {
                    holder.notifyChange()
                }
            })
        }
    }
    holder.listener = listener?.let { WeakReference(it) }
    val newText = text ?: ""
    // Setting equal text would fire onTextChanged and push the same value back into the binding.
    if (view.text != newText) {
        view.text = newText
    }
}

@InverseBindingAdapter(attribute = "text", event = "textAttrChanged")
fun getText(view: ArkadeEditText): String = view.text

/**
 * Sets the error only when it differs; null and "" both mean no error.
 */
@BindingAdapter(value = ["error", "errorAttrChanged"], requireAll = false)
fun bindSetError(view: ArkadeEditText, error: String?, listener: InverseBindingListener?) {
    val holder = errorListeners.getOrPut(view) {
        BindingListenerHolder().also { holder ->
            view.addOnErrorChangedListener(object : OnErrorChangedListener {
                override fun onTextChanged(text: String?) {
                    holder.notifyChange()
                }
            })
        }
    }
    holder.listener = listener?.let { WeakReference(it) }
    val currentError = view.error
    // Null and "" count as equal, so moving between them neither sets the error nor notifies the
    // binding.
    if (!(currentError.isNullOrEmpty() && error.isNullOrEmpty()) && currentError != error) {
        view.error = error
    }
}

@InverseBindingAdapter(attribute = "error", event = "errorAttrChanged")
fun bindGetError(view: ArkadeEditText): String? = view.error

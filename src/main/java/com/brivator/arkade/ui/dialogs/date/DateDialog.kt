/*
 * Shows a date picker with a caller-given title, optional bounds and an optional preset date. OK
 * passes the picked day to the listener as epoch milliseconds; Cancel only dismisses. newInstance
 * packs the title and each non-null long into the arguments bundle. onViewCreated then applies the
 * bounds, presets the picker and wires the buttons, in that order. The listener is held only in a
 * field.
 */
package com.brivator.arkade.ui.dialogs.date

import android.os.Bundle
import android.view.View
import com.brivator.arkade.base.BaseMvvmDialog
import com.brivator.arkade.databinding.DialogDateBinding
import com.brivator.arkade.utils.extentions.getLongOrNull
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DateDialog : BaseMvvmDialog<DateDialogViewModel, DialogDateBinding>() {

    companion object {
        fun newInstance(
            title: String,
            selectedDate: Long? = null,
            minDate: Long? = null,
            maxDate: Long? = null,
            listener: (Long) -> Unit
        ): DateDialog {
            val fragment = DateDialog()
            val bundle = Bundle().apply {
                putString(ARG_TITLE, title)
                // Null bounds are not stored, so a key missing from the bundle means that side has
                // no limit.
                minDate?.let { putLong(ARG_MIN_DATE, it) }
                maxDate?.let { putLong(ARG_MAX_DATE, it) }
                selectedDate?.let { putLong(ARG_SELECTED_DATE, it) }
            }
            fragment.arguments = bundle
            fragment.listener = listener
            return fragment
        }
    }

    override val layoutId: Int = DIALOG_LAYOUT_ID

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bounds are applied before the preset date is set on the picker.
        minDate?.let { binding.datePicker.minDate = it }
        maxDate?.let { binding.datePicker.maxDate = it }
        // Without a selected date, the calendar keeps the current moment, so the picker opens on
        // today.
        val cal = Calendar.getInstance()
        selectedDate?.let { cal.timeInMillis = it }
        binding.datePicker.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
        setListeners()
    }

    private fun setListeners() {
        binding.btCancel.setOnClickListener { dismiss() }
        binding.btOk.setOnClickListener {
            // The calendar starts at the current time and only year, month and day are replaced,
            // so the result keeps today's time of day. For example, picking 5 March at 14:30
            // yields 5 March 14:30 local time. DatePicker months are zero-based like
            // Calendar.MONTH, so they pass through unchanged.
            val inputData = Calendar.getInstance().apply {
                set(Calendar.YEAR, binding.datePicker.year)
                set(Calendar.MONTH, binding.datePicker.month)
                set(Calendar.DAY_OF_MONTH, binding.datePicker.dayOfMonth)
            }
            listener?.invoke(inputData.timeInMillis)
            dismiss()
        }
    }

    /**
     * Read lazily on first use; arguments!! throws if the fragment has no arguments bundle.
     */
    override val title: String? by lazy { arguments!!.getString(ARG_TITLE) }

    private val minDate: Long? by lazy { arguments!!.getLongOrNull(ARG_MIN_DATE) }

    private val maxDate: Long? by lazy { arguments!!.getLongOrNull(ARG_MAX_DATE) }

    private val selectedDate: Long? by lazy { arguments!!.getLongOrNull(ARG_SELECTED_DATE) }

    private var listener: ((Long) -> Unit)? = null

    override val viewModel: DateDialogViewModel by lazy {
        getViewModel<DateDialogViewModel>()
    }
}

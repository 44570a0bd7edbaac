/*
 * Shows a dialog with a radio button for each item passed in through the fragment arguments. It
 * can check a default item and caps the list height after layout. OK passes the checked item to a
 * callback, then dismisses the dialog. The items, title, description and default index are read
 * lazily from the arguments, so they must be set before the view is created, which newInstance
 * does. Each button's tag holds its item, which ties the list setup to the OK handler.
 */
package com.brivator.arkade.ui.dialogs.radio_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmDialog
import com.brivator.arkade.databinding.DialogRadioListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

@LayoutRes
private val DIALOG_LAYOUT_ID = R.layout.dialog_radio_list

private const val ARG_TITLE = "ARG_TITLE"
private const val ARG_DESCRIPTION = "ARG_DESCRIPTION"
private const val ARG_ITEMS = "ARG_ITEMS"
/**
 * Holds an index into the radio group's children, where -1 means nothing is checked at first.
 */
private const val ARG_DEFAULT = "ARG_DEFAULT"

class RadioListDialog : BaseMvvmDialog<RadioListDialogViewModel, DialogRadioListBinding>() {

    override val layoutId: Int = DIALOG_LAYOUT_ID

    override val viewModel by viewModel<RadioListDialogViewModel>()

    override val title: String? by lazy { requireArguments().getString(ARG_TITLE) }
    private val description: String? by lazy { requireArguments().getString(ARG_DESCRIPTION) }
    private val listItems: ArrayList<RadioListItem> by lazy {
        // The list was put in the bundle as a Serializable ArrayList, so it comes back through
        // getSerializable and an unchecked cast.
        requireArguments().getSerializable(ARG_ITEMS) as ArrayList<RadioListItem>
    }
    private val defaultSelected: Int by lazy { requireArguments().getInt(ARG_DEFAULT) }
    private val inflater by lazy { LayoutInflater.from(context) }

    /**
     * Set directly on the instance rather than in the arguments, so it is available only on the
     * instance that newInstance built.
     */
    var onItemClick: ((RadioListItem) -> Unit)? = null

    companion object {
        fun newInstance(
            title: String? = null,
            description: String? = null,
            listItems: List<RadioListItem>,
            defaultSelected: Int? = null,
            onItemClick: ((item: RadioListItem) -> Unit)? = null
        ): RadioListDialog {
            return RadioListDialog().apply {
                arguments = bundleOf(
                    ARG_TITLE to title,
                    ARG_DESCRIPTION to description,
                    ARG_ITEMS to ArrayList<RadioListItem>(listItems)
                ).apply {
                    // Stored as an int outside bundleOf, with -1 when no default is given.
                    putInt(ARG_DEFAULT, defaultSelected ?: -1)
                }
                this.onItemClick = onItemClick
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpList()
        setListeners()

        // Runs after setUpList because the index counts buttons in the order they were added, so 2
        // checks the third item; an out-of-range index gives null and nothing is checked.
        if (defaultSelected != -1)
            (binding.rgList.getChildAt(defaultSelected) as? RadioButton)?.isChecked = true

        // Cap the list height once it has been laid out
        binding.svContent.post {
            val maxScrollViewHeight =
                resources.getDimensionPixelSize(R.dimen.radio_buttons_dialog_max_height)
            // Only shrinks the list, never grows it: content 900px tall with a 600px cap becomes
            // 600px and scrolls.
            if (binding.svContent.height > maxScrollViewHeight) {
                binding.svContent.apply {
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        height = maxScrollViewHeight
                    }
                }
            }
        }
        if (description == null) {
            binding.tvDescription.visibility = View.GONE
        } else {
            binding.tvDescription.text = description
        }
    }


    private fun setUpList() {
        for (item in listItems) {
            (inflater.inflate(
                R.layout.item_radio_button,
                binding.rgList,
                false
            ) as RadioButton).apply {
                text = item.getItemName(context)
                // The tag lets the OK handler turn the checked button back into its item.
                tag = item
                binding.rgList.addView(this)
            }
        }
    }

    private fun setListeners() {
        binding.btCancel.setOnClickListener {
            dismiss()
        }
        binding.btOk.setOnClickListener {
            (binding.rgList.findViewById<RadioButton>(binding.rgList.checkedRadioButtonId)?.tag as? RadioListItem)?.let {
                onItemClick?.invoke(it)
            }
            dismiss()
        }
    }
}

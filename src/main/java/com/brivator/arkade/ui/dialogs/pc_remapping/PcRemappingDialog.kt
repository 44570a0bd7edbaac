/*
 * Shows a list of commands with two selections and returns the chosen commands through a callback.
 * newInstance packs the title, the commands and two preselected ids into arguments. The view model
 * receives the list through Koin parameters, and the adapter is built with the preselected ids.
 * The list is shown from viewModel.commands and then refreshed from ldCommands. On OK, the
 * adapter's ids are mapped back to Command objects.
 */
package com.brivator.arkade.ui.dialogs.pc_remapping

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.brivator.arkade.R
import com.brivator.arkade.adapters.RvPcRemappingItemsAdapter
import com.brivator.arkade.base.BaseMvvmDialog
import com.brivator.arkade.data.network.entity.ProfileEntity.Command
import com.brivator.arkade.databinding.DialogPcRemappingBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

private const val DIALOG_LAYOUT_ID = 2131492940

class PcRemappingDialog : BaseMvvmDialog<PcRemappingDialogViewModel, DialogPcRemappingBinding>() {

    companion object {

        //Extra's
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_COMMANDS = "ARG_COMMANDS"
        private const val ARG_COMMAND_1 = "ARG_COMMAND_1"
        private const val ARG_COMMAND_2 = "ARG_COMMAND_2"

        fun newInstance(
            title: String,
            commands: List<Command>,
            commandId1: Int?,
            commandId2: Int?,
            onConfirm: (Command?, Command?) -> Unit
        ) = PcRemappingDialog().apply {
            // A null id is stored as a null entry. getCommandIdByTag reads it with default 0 and
            // turns 0 into null, so a real id of 0 also reads as none.
            arguments = bundleOf(
                ARG_TITLE to title,
                ARG_COMMANDS to ArrayList(commands),
                ARG_COMMAND_1 to commandId1,
                ARG_COMMAND_2 to commandId2
            )
            // Unlike the arguments, the callback lives only in this field, so it is null after the
            // system recreates the dialog, and OK then only closes it.
            this.onConfirm = onConfirm
        }
    }

    override val layoutId: Int = R.layout.dialog_pc_remapping

    override val viewModel: PcRemappingDialogViewModel by viewModel {
        // The command list is read back from arguments and handed to the view model's constructor
        // as a Koin parameter.
        parametersOf(requireArguments().getSerializable(ARG_COMMANDS) as ArrayList<Command>)
    }

    private val commandId1 by lazy { getCommandIdByTag(ARG_COMMAND_1) }
    private val commandId2 by lazy { getCommandIdByTag(ARG_COMMAND_2) }

    override val title: String? by lazy { requireArguments().getString(ARG_TITLE) }

    var onConfirm: ((Command?, Command?) -> Unit)? = null

    /**
     * Created lazily, so it reads the preselected ids from arguments on first use. Its
     * firstCommandId and secondCommandId are read when OK is pressed.
     */
    val adapter: RvPcRemappingItemsAdapter by lazy { RvPcRemappingItemsAdapter(commandId1, commandId2) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout(savedInstanceState)
        observeSearch()
    }

    private fun setupLayout(savedInstanceState: Bundle?) {
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter

        binding.btCancel.setOnClickListener { dismiss() }
        binding.btOk.setOnClickListener { onConfirm() }

        adapter.submitList(viewModel.commands)

        //On UI ready
        binding.recyclerView.post {
            val maxHeight = resources.getDimensionPixelSize(R.dimen.radio_buttons_dialog_max_height)
            val height = binding.recyclerView.height
            if (height > maxHeight) {
                binding.recyclerView.layoutParams = (binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.height = maxHeight
                }
            }

        }
    }

    private fun observeSearch() = viewModel.ldCommands.observe(viewLifecycleOwner) { adapter.submitList(it) }

    private fun onConfirm() {
        onConfirm?.let { onConfirm ->
            val first = viewModel.commands.firstOrNull { it.id == adapter.firstCommandId }
            val second = viewModel.commands.firstOrNull { it.id == adapter.secondCommandId }

            onConfirm.invoke(first, second)
        }

        dismiss()
    }

    // 0 means no command id was passed
    private fun getCommandIdByTag(tag: String): Int? = requireArguments().getInt(tag, 0).takeIf { it != 0 }
}

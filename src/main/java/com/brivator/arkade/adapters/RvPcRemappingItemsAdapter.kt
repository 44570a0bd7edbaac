/*
 * Shows each profile command as a checkbox and keeps up to two chosen command ids in the two
 * public fields, which callers can preset and read back. Binding checks a box when its id matches
 * either field. Checking a box fills the first empty field, or is undone when both are full.
 * Unchecking clears the matching field and moves the second id up, so the first field fills before
 * the second.
 */
package com.brivator.arkade.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brivator.arkade.R
import com.brivator.arkade.data.network.entity.ProfileEntity
import com.brivator.arkade.databinding.ItemMappingCheckboxBinding

class RvPcRemappingItemsAdapter(
    var firstCommandId: Int?,
    var secondCommandId: Int?
): ListAdapter<ProfileEntity.Command, RvPcRemappingItemsAdapter.CommandViewHolder>(DIFF_UTILS){
    inner class CommandViewHolder(
        val binding: ItemMappingCheckboxBinding
    ): RecyclerView.ViewHolder(binding.root){
        fun bind(command:ProfileEntity.Command){
            binding.checkBox.text = command.name

            var check = false
            // The checked state is worked out from the id fields on every bind, so a recycled
            // checkbox does not carry over another row's check.
            if (command.id == firstCommandId || command.id == secondCommandId)
                check = true

            // Detach the listener so restoring the state doesn't trigger onChecked
            binding.checkBox.setOnCheckedChangeListener(null)
            binding.checkBox.isChecked = check
            binding.checkBox.setOnCheckedChangeListener { v, isChecked ->
                onChecked(v as CompoundButton, isChecked, adapterPosition)
            }
            binding.executePendingBindings()
        }
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommandViewHolder {
        val binding = DataBindingUtil.inflate<ItemMappingCheckboxBinding>(
            LayoutInflater.from(parent.context), R.layout.item_mapping_checkbox, parent, false
        )
        return CommandViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: CommandViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    // CALLBACK
    private fun onChecked(view: CompoundButton, isChecked: Boolean, position: Int){
        if (position == RecyclerView.NO_POSITION) return

        // At most two commands can be checked at once
        if (isChecked){
            // Undoing the check calls this listener again with isChecked false; uncheck then finds
            // the id in neither field and leaves both as they are.
            if (canCheck())
                checkAvailable(position)
            else view.isChecked = false
        } else uncheck(position)
    }

    private fun canCheck(): Boolean{
        return (firstCommandId == null || secondCommandId == null)
    }

    private fun checkAvailable(position: Int){
        // Example: with fields null and 4, checking command 9 gives 9 and 4.
        if (firstCommandId == null) {
            firstCommandId = getItem(position).id
        } else if (secondCommandId == null) {
            secondCommandId = getItem(position).id
        }
    }

    private fun uncheck(position: Int){
        val id = getItem(position).id
        firstCommandId.run {
            // Example: with fields 3 and 7, unchecking 3 gives 7 and null, while unchecking 7
            // gives 3 and null.
            if (id == firstCommandId) {
                firstCommandId = secondCommandId.run {
                    secondCommandId
                }
                secondCommandId = null
            }
        }
        secondCommandId.run {
            if (id == secondCommandId)
                secondCommandId = null
        }
    }

    companion object {
        val DIFF_UTILS = object : DiffUtil.ItemCallback<ProfileEntity.Command>(){
            override fun areItemsTheSame(
                oldItem: ProfileEntity.Command,
                newItem: ProfileEntity.Command
            ): Boolean {
                // Contents count as equal whenever ids match, so a list update that only renames a
                // command does not rebind its row.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ProfileEntity.Command,
                newItem: ProfileEntity.Command
            ): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }
}

package com.brivator.arkade.adapters

import androidx.annotation.LayoutRes
import com.brivator.arkade.R
import com.brivator.arkade.adapters.base.DataBindingAdapter
import com.brivator.arkade.adapters.base.DataBindingViewHolder
import com.brivator.arkade.data.local.HostModel

@LayoutRes
private const val ITEM_LAYOUT_ID = R.layout.item_host

class RvHostAdapter(
    val onItemClickEvent: (HostModel)->Unit
): DataBindingAdapter<HostModel>() {
    override fun areItemsTheSame(
        oldItem: HostModel,
        newItem: HostModel
    ): Boolean {
        // Rows are matched by address alone, so two hosts with the same address count as one row.
        return oldItem.address == newItem.address
    }

    override fun areContentsTheSame(
        oldItem: HostModel,
        newItem: HostModel
    ): Boolean {
        return oldItem.address == newItem.address
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<HostModel>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        // The listener reads the item when clicked, at the holder's current position; a row that is
        // gone yields null and the click is ignored.
        holder.binding.root.setOnClickListener {
            getItem(holder.adapterPosition)?.let(onItemClickEvent)
        }
    }

    /**
     * The layout id doubles as the view type, because the base adapter inflates whatever layout id
     * it is given as viewType.
     */
    override fun getItemViewType(position: Int): Int = ITEM_LAYOUT_ID
}

/*
 * Lists Bluetooth devices and reports a tapped device through `onItemClickEvent`. The device's
 * address decides both identity and content equality. So a refreshed list with the same addresses
 * produces no change events from these checks. A full bind reads the clicked item at the holder's
 * current position. A payload bind reads it at the position captured when the row was bound.
 */
package com.brivator.arkade.adapters

import android.bluetooth.BluetoothDevice
import com.brivator.arkade.R
import com.brivator.arkade.adapters.base.DataBindingAdapter
import com.brivator.arkade.adapters.base.DataBindingViewHolder

class RvBlasterAdapter(
    val onItemClickEvent: (BluetoothDevice) -> Unit
) : DataBindingAdapter<BluetoothDevice>() {
    override fun areItemsTheSame(oldItem: BluetoothDevice, newItem: BluetoothDevice): Boolean {
        return oldItem.address == newItem.address;
    }

    /**
     * Address equality means a device whose name or bond state changed still counts as unchanged.
     */
    override fun areContentsTheSame(oldItem: BluetoothDevice, newItem: BluetoothDevice): Boolean {
        return oldItem.address == newItem.address
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<BluetoothDevice>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The item is looked up when the click happens, at the holder's current adapter position.
        holder.binding.root.setOnClickListener {
            val item = getItem(holder.adapterPosition)
            item?.let {
                onItemClickEvent(item)
            }
        }
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<BluetoothDevice>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A payload rebinds the data and swaps in a listener that looks up the item by the bound
        // `position`.
        if (payloads.isNotEmpty()) {
            getItem(position)?.let { item ->
                holder.bind(item)
                holder.binding.root.setOnClickListener {
                    val item = getItem(position)
                    item?.let {
                        onItemClickEvent(item)
                    }
                }
            }
        } else {
            // With no payload, the base adapter handles the bind, which leads to the full bind
            // above.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_blaster
    }
}

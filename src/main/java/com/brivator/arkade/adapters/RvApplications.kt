/*
 * Lists installed applications and reports a tap on a row through `onItemClickEvent`. Two rows
 * count as the same item when their package names match. A full bind lets the base adapter bind
 * the data, then sets the label and icon from `PackageManager`. A change payload only rebinds the
 * data and the click listener.
 */
package com.brivator.arkade.adapters

import android.content.pm.ApplicationInfo
import com.brivator.arkade.R
import com.brivator.arkade.adapters.base.DataBindingAdapter
import com.brivator.arkade.adapters.base.DataBindingViewHolder
import com.brivator.arkade.databinding.ItemApplicationBinding
import com.brivator.arkade.utils.binding_adapter.bindImage

class RvApplications(
    private val onItemClickEvent: (ApplicationInfo) -> Unit
) : DataBindingAdapter<ApplicationInfo>() {
    override fun areItemsTheSame(oldItem: ApplicationInfo, newItem: ApplicationInfo): Boolean {
        // Two `ApplicationInfo` objects for the same package count as one row, even when the
        // objects differ.
        return oldItem.packageName == newItem.packageName
    }

    // Unit payload makes changed items go through the partial rebind below
    override fun getChangePayload(oldItem: ApplicationInfo, newItem: ApplicationInfo) {
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<ApplicationInfo>, position: Int) {
        // The base bind runs first; the label and icon set below come after it, so they are the
        // values shown.
        super.onBindViewHolder(holder, position)
        val itemBinding = holder.binding as ItemApplicationBinding
        getItem(position)?.let { appInfo ->
            val context = itemBinding.root.context
            itemBinding.root.setOnClickListener {
                onItemClickEvent(appInfo)
            }
            // Label and icon are read from `PackageManager` on every full bind, on the main
            // thread.
            itemBinding.tvName.text = context.packageManager.getApplicationLabel(appInfo)
            itemBinding.ivIcon.bindImage(
                appInfo.loadIcon(context.packageManager),
                context.resources.getDimension(R.dimen.corner_radius)
            )
        }
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<ApplicationInfo>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A payload means the row already shows its label and icon, so only the data and the click
        // target are refreshed.
        if (payloads.isNotEmpty()) {
            getItem(position)?.let { appInfo ->
                holder.bind(appInfo)
                holder.binding.root.setOnClickListener {
                    // Uses the position captured when this row was bound, not the position at
                    // click time.
                    getItem(position)?.let {
                        onItemClickEvent(it)
                    }
                }
            }
        } else {
            // An empty payload list falls through to the base adapter, which ends in the full bind
            // above.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_application
    }

}

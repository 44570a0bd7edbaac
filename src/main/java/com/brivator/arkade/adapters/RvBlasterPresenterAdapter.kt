/*
 * Shows exactly two presenter views, one per side. A full bind only sets the view's side from its
 * position, while a bind that carries a payload sets or clears the displayed button and leaves the
 * side alone.
 */
package com.brivator.arkade.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivator.arkade.R
import com.brivator.arkade.services.blaster.model.ButtonsSticksEnum
import com.brivator.arkade.view.blaster_presenter.BlasterPresenterView

private const val ITEM_LAYOUT_Id = R.layout.item_blaster_presenter

class RvBlasterPresenterAdapter :
    RecyclerView.Adapter<RvBlasterPresenterAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val rootView = LayoutInflater.from(parent.context).inflate(ITEM_LAYOUT_Id, parent, false)
        return Holder(rootView)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The position, 0 or 1, becomes the view's side.
        holder.itemView.findViewById<BlasterPresenterView>(R.id.blasterPresenterView).side = position
    }

    override fun onBindViewHolder(holder: Holder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            // Only the first payload is read. PL_CLEAR removes the button, and any payload that is
            // not a ButtonsSticksEnum also clears it, because the safe cast yields null.
            if (payloads.first() == PL_CLEAR) {
                holder.itemView.findViewById<BlasterPresenterView>(R.id.blasterPresenterView).button = null
            } else {
                val sticksEnum = payloads.first() as? ButtonsSticksEnum
                holder.itemView.findViewById<BlasterPresenterView>(R.id.blasterPresenterView).button = sticksEnum
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemCount(): Int = 2

    inner class Holder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        const val PL_CLEAR = "PL_CLEAR"
    }
}

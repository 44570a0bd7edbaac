/*
 * Binds games into a compact list where every row uses one layout, but reports a tap by the game's
 * package name rather than the game itself. Rows are matched by id when diffed. Both bind paths
 * put the listener on the root view and read the item by the position captured at bind time.
 */
package com.brivator.arkade.adapters

import com.brivator.arkade.R
import com.brivator.arkade.adapters.base.DataBindingAdapter
import com.brivator.arkade.adapters.base.DataBindingViewHolder
import com.brivator.arkade.data.network.entity.GameEntity

private const val ITEM_LAYOUT_ID = R.layout.item_game_small

class RvGamesSmallAdapter(private val onItemClickEvent: (String) -> Unit) : DataBindingAdapter<GameEntity>() {

    override fun getItemViewType(position: Int) = ITEM_LAYOUT_ID

    override fun areItemsTheSame(oldItem: GameEntity, newItem: GameEntity): Boolean = oldItem.id == newItem.id

    override fun getChangePayload(oldItem: GameEntity, newItem: GameEntity) {}

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<GameEntity>,
        position: Int,
    ) {
        super.onBindViewHolder(holder, position)
        holder.binding.root.setOnClickListener {
            // If the item or its packageName is null, the tap is ignored and onItemClickEvent is
            // not called.
            getItem(position)?.packageName?.let {
                onItemClickEvent(it)
            }
        }
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<GameEntity>,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        if (payloads.isNotEmpty()) {
            // If the item is null on a payload bind, this returns before rebinding or replacing
            // the listener.
            val item = getItem(position) ?: return
            holder.bind(item)
            holder.binding.root.setOnClickListener {
                getItem(position)?.packageName?.let {
                    onItemClickEvent(it)
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}

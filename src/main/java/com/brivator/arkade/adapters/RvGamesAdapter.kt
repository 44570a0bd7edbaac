/*
 * Binds games into a list where every row uses one layout, and passes the tapped game to
 * onItemClickEvent. Rows are matched by id when the list is diffed. A full bind attaches the
 * listener to llRoot, while a bind with payloads rebinds the item and attaches the listener to the
 * root view. Both listeners find the game by the holder's adapter position at tap time.
 */
package com.brivator.arkade.adapters

import com.brivator.arkade.R
import com.brivator.arkade.adapters.base.DataBindingAdapter
import com.brivator.arkade.adapters.base.DataBindingViewHolder
import com.brivator.arkade.data.network.entity.GameEntity
import com.brivator.arkade.databinding.ItemGameBinding

private const val ITEM_LAYOUT_ID = R.layout.item_game

class RvGamesAdapter(private val onItemClickEvent: (GameEntity) -> Unit) : DataBindingAdapter<GameEntity>() {

    override fun getItemViewType(position: Int) = ITEM_LAYOUT_ID

    override fun areItemsTheSame(oldItem: GameEntity, newItem: GameEntity): Boolean = oldItem.id == newItem.id

    override fun getChangePayload(oldItem: GameEntity, newItem: GameEntity) {}

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<GameEntity>,
        position: Int,
    ) {
        super.onBindViewHolder(holder, position)
        (holder.binding as? ItemGameBinding)?.llRoot?.setOnClickListener {
            // The item is read at click time by the holder's current adapter position.
            getItem(holder.adapterPosition)?.let {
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
            // A payload bind at a position whose item is null returns without rebinding the
            // holder.
            val item = getItem(position) ?: return
            holder.bind(item)
            holder.binding.root.setOnClickListener {
                getItem(holder.adapterPosition)?.let {
                    onItemClickEvent(it)
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}

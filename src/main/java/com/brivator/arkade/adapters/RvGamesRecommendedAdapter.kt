/*
 * Binds recommended games into a list where every row uses one layout, and reports a tapped game
 * through onItemClickEvent. Rows are matched by id when the list is diffed. The full bind and the
 * bind with payloads both put the click listener on the root view. Each listener looks up the game
 * by the position passed to that bind call, captured when the row was bound.
 */
package com.brivator.arkade.adapters

import com.brivator.arkade.R
import com.brivator.arkade.adapters.base.DataBindingAdapter
import com.brivator.arkade.adapters.base.DataBindingViewHolder
import com.brivator.arkade.ui.screens.applications.RecommendedGame

private const val ITEM_LAYOUT_ID = R.layout.item_game_recommended

class RvGamesRecommendedAdapter(
    private val onItemClickEvent: (RecommendedGame) -> Unit
) : DataBindingAdapter<RecommendedGame>() {

    override fun getItemViewType(position: Int) = ITEM_LAYOUT_ID

    override fun areItemsTheSame(oldItem: RecommendedGame, newItem: RecommendedGame): Boolean = oldItem.id == newItem.id

    override fun getChangePayload(oldItem: RecommendedGame, newItem: RecommendedGame) {}

    override fun onBindViewHolder(holder: DataBindingViewHolder<RecommendedGame>, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.binding.root.setOnClickListener {
            getItem(position)?.let {
                onItemClickEvent(it)
            }
        }
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<RecommendedGame>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            // With payloads, the holder is rebound directly; if the item at this position is null,
            // the row is left unchanged.
            val item = getItem(position) ?: return
            holder.bind(item)
            holder.binding.root.setOnClickListener {
                getItem(position)?.let {
                    onItemClickEvent(it)
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}

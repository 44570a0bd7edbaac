/*
 * Gives an image slider one page per id in `itemIds`. Each page inflates `item_slider`, and Glide
 * treats the page's Int as a drawable resource id to load into the page's `ImageView`.
 */
package com.brivator.arkade.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.brivator.arkade.R
import com.bumptech.glide.Glide
import com.smarteist.autoimageslider.SliderViewAdapter

class MappingSliderAdapter(
    private val itemIds: List<Int>
) : SliderViewAdapter<MappingSliderAdapter.SliderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): SliderViewHolder {
        // With a null parent, the layout's root layout params are dropped, and the slider sizes
        // the page itself.
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_slider, null)
        return SliderViewHolder(inflate)
    }

    override fun getCount(): Int {
        return itemIds.size
    }

    override fun onBindViewHolder(viewHolder: SliderViewHolder?, position: Int) {
        // `position` stays within `getCount`, so indexing `itemIds` is in range.
        viewHolder?.bind(itemIds[position])
    }


    inner class SliderViewHolder(itemView: View) : SliderViewAdapter.ViewHolder(itemView) {


        fun bind(itemId: Int) {
            val imageView = itemView.findViewById<ImageView>(R.id.imageView)
            // If `item_slider` has no view with this id, the page stays blank and no error is
            // raised.
            imageView?.let {
                Glide.with(imageView.context).load(itemId).into(imageView)
            }
        }
    }
}

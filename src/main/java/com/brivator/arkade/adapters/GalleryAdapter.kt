/*
 * Shows `GameEntity.Body.ImageData` items through `DataBindingAdapter`, giving every row the
 * `item_gallery` layout as its view type.
 */
package com.brivator.arkade.adapters

import com.brivator.arkade.R
import com.brivator.arkade.adapters.base.DataBindingAdapter
import com.brivator.arkade.data.network.entity.GameEntity

class GalleryAdapter : DataBindingAdapter<GameEntity.Body.ImageData>() {
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_gallery
    }
}

/*
 * Holds an inflated data-binding layout and sets each item on its item variable at once;
 * exceptions are logged at debug level and not rethrown.
 */
package com.brivator.arkade.adapters.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.brivator.arkade.BR
import timber.log.Timber

class DataBindingViewHolder<E>(val binding: ViewDataBinding): RecyclerView.ViewHolder(binding.root){
    fun bind(item: E){
        try{
            // Bind the item to the layout's data variable
            binding.setVariable(BR.item, item)
            binding.executePendingBindings()
        }catch (e: Exception){
            Timber.d(e)
        }
    }
}

/*
 * Base list adapter in which the view type is a layout resource id, so subclasses must return one
 * from getItemViewType. onCreateViewHolder inflates that layout into a generic holder that binds
 * the item. Diffing goes through BaseDiffCallback, which forwards to the adapter's own open
 * comparison methods. Until the callback is linked to the adapter, or once the adapter has been
 * collected, every comparison returns false and no payload is given.
 */
package com.brivator.arkade.adapters.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import java.lang.ref.WeakReference

abstract class DataBindingAdapter<E>(
    diffCallback: BaseDiffCallback<E> = BaseDiffCallback()
): ListAdapter<E, DataBindingViewHolder<E>>(diffCallback){

    init {
        // The callback has to exist before the superclass constructor runs, so its link back to
        // this adapter can only be set afterwards, here; a weak reference keeps the callback from
        // holding the adapter alive.
        diffCallback.adapter = WeakReference(this)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<E> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), viewType, parent, false
        )
        return DataBindingViewHolder<E>(binding)
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<E>,
        position: Int
    ) {
        getItem(position)?.let {
            holder.bind(it)
        }
    }
    override fun getItem(position: Int): E? {
        // Positions outside the list, such as a holder's NO_POSITION, return null instead of
        // throwing, which is why callers handle a null item.
        return if (position in 0 until itemCount){
            super.getItem(position)
        } else null
    }
    open fun getItems(): ArrayList<E>{
        val list = ArrayList<E>()
        for (i in 0 until itemCount) {
            getItem(i)?.let(list::add)
        }
        return list
    }

    /**
     * These defaults of false make DiffUtil treat every item as removed and reinserted, so
     * subclasses override them to keep rows across updates.
     */
    open fun areItemsTheSame(oldItem: E, newItem: E): Boolean {return false}
    open fun areContentsTheSame(oldItem: E, newItem: E): Boolean {return false}
    open fun getChangePayload(oldItem: E, newItem: E): Any? {return null}

    class BaseDiffCallback<E>: DiffUtil.ItemCallback<E>(){
        var adapter: WeakReference<DataBindingAdapter<E>>? = null
        override fun areItemsTheSame(oldItem: E & Any, newItem: E & Any): Boolean {
            return adapter?.get()?.areItemsTheSame(oldItem, newItem) ?: false
        }

        override fun areContentsTheSame(oldItem: E & Any, newItem: E & Any): Boolean {
            return adapter?.get()?.areContentsTheSame(oldItem, newItem) ?: false
        }

        override fun getChangePayload(oldItem: E & Any, newItem: E & Any): Any? {
            return adapter?.get()?.getChangePayload(oldItem, newItem)
        }
    }
}

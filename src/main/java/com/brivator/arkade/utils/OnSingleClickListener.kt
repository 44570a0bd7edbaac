/*
 * Wraps a click listener so that clicks arriving within 200 ms of the last accepted click are
 * dropped.
 */
package com.brivator.arkade.utils

import android.view.View

class OnSingleClickListener(private val onClickListener: View.OnClickListener): View.OnClickListener {

    constructor(listener: (View) -> Unit) : this(object : View.OnClickListener {
        override fun onClick(view: View) {
            listener(view)
        }
    })

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis >= previousClickTimeMillis + DELAY_MILLIS) {
            previousClickTimeMillis = currentTimeMillis
            onClickListener.onClick(v)
        }
    }

    companion object {
        /**
         * This lives in the companion, so every instance shares it: a click accepted on one view
         * blocks clicks on any other view for the delay.
         */
        private var previousClickTimeMillis: Long = 0
        private const val DELAY_MILLIS = 200L
    }
}

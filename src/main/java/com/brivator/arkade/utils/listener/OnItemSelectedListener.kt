/*
 * Callback that reports a selection by its integer index only.
 */
package com.brivator.arkade.utils.listener

interface OnItemSelectedListener {

    fun onItemSelected(index: Int)

}

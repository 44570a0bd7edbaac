/*
 * Callback that receives a selected date as a Long of milliseconds.
 */
package com.brivator.arkade.utils.listener

interface OnDateSelectedListener {

    fun onDateSelected(timeInMillis: Long)

}

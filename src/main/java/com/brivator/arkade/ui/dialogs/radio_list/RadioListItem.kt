/*
 * Items must be Serializable to travel in the dialog's arguments and supply a label.
 */
package com.brivator.arkade.ui.dialogs.radio_list

import android.content.Context
import java.io.Serializable

interface RadioListItem : Serializable {
    fun getItemName(context: Context?): String
}

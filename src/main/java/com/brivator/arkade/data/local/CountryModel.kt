/*
 * Country entry for radio-list dialogs, pairing a code with the text it shows.
 */
package com.brivator.arkade.data.local

import android.content.Context
import com.brivator.arkade.ui.dialogs.radio_list.RadioListItem

data class CountryModel(
    val code: String,
    val displayName: String
) : RadioListItem {
    override fun getItemName(context: Context?): String = displayName
}

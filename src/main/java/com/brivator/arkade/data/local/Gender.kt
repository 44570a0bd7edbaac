/*
 * Fixed set of gender choices, each tied to a string resource for display and a lowercase value
 * that getGenderByKey matches against.
 */
package com.brivator.arkade.data.local

import android.content.Context
import androidx.annotation.StringRes
import com.brivator.arkade.R
import com.brivator.arkade.ui.dialogs.radio_list.RadioListItem

enum class Gender(@StringRes val displayNameRes: Int, val apiValue: String) : RadioListItem {
    MALE(R.string.gender_male, "male"),
    FEMALE(R.string.gender_female, "female"),
    OTHER(R.string.gender_other, "other");

    companion object {
        /**
         * Exact, case-sensitive match, so null or unknown keys yield null.
         */
        fun getGenderByKey(apiKey: String?): Gender? = values().find { it.apiValue == apiKey }
    }

    override fun getItemName(context: Context?): String {
        // Without a context, the item shows as an empty string.
        return context?.getString(displayNameRes) ?: ""
    }
}

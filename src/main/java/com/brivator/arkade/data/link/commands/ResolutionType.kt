/*
 * Four stream resolution levels offered as radio list items, with percentValue rising in steps of
 * 20 from 40 to 100. Every entry overrides getItemName to return its outputName, ignoring the
 * context, which may be null.
 */
package com.brivator.arkade.data.link.commands

import android.content.Context

import androidx.annotation.Keep
import com.brivator.arkade.ui.dialogs.radio_list.RadioListItem

@Keep
enum class ResolutionType(val percentValue: Number, val outputName: String) : RadioListItem {
    LOW(40, "LOW") {
        override fun getItemName(context: Context?): String {
            return outputName
        }
    },
    MEDIUM(60, "MEDIUM") {
        override fun getItemName(context: Context?): String {
            return outputName
        }
    },
    HIGH(80, "HIGH") {
        override fun getItemName(context: Context?): String {
            return outputName
        }
    },
    ULTRA(100, "ULTRA") {
        override fun getItemName(context: Context?): String {
            return outputName
        }
    }
}

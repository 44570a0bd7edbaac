/*
 * Bundle keys DateDialog uses to store and read its title, bounds and preset date, plus its layout
 * resource.
 */
package com.brivator.arkade.ui.dialogs.date

import com.brivator.arkade.R

internal const val ARG_TITLE = "ARG_TITLE"

internal const val ARG_MIN_DATE = "ARG_MIN_DATE"

internal const val ARG_MAX_DATE = "ARG_MAX_DATE"

internal const val ARG_SELECTED_DATE = "ARG_SELECTED_DATE"

internal val DIALOG_LAYOUT_ID = R.layout.dialog_date

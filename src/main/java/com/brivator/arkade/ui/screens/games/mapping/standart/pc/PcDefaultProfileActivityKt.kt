/*
 * Holds the layout resource id that the profile activity uses as its layout.
 */
package com.brivator.arkade.ui.screens.games.mapping.standart.pc

import com.brivator.arkade.R

internal const val ACTIVITY_LAYOUT_ID = R.layout.activity_pc_default_profile

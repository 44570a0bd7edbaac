package com.brivator.arkade.ui.screens.games.mapping.custom.pc

import com.brivator.arkade.R

/**
 * Layout inflated by this screen; the mobile mapping screen uses its own layout.
 */
private val ACTIVITY_LAYOUT_ID = R.layout.activity_pc_blaster_mapping
private const val EXTRA_PROFILE_ID = "EXTRA_PROFILE_ID"

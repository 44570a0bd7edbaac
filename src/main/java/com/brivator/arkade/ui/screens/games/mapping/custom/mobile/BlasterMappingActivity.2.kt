package com.brivator.arkade.ui.screens.games.mapping.custom.mobile

import com.brivator.arkade.R

/**
 * Layout inflated by this screen; the PC mapping screen uses its own layout.
 */
private val ACTIVITY_LAYOUT_ID = R.layout.activity_blaster_mapping
private const val EXTRA_PROFILE_ID = "EXTRA_PROFILE_ID"

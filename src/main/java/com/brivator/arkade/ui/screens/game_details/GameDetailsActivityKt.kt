/*
 * Holds the layout resource that GameDetailsActivity passes to setContentView.
 */
package com.brivator.arkade.ui.screens.game_details

import com.brivator.arkade.R

const val ACTIVITY_LAYOUT_ID: Int = R.layout.activity_game_details

/*
 * Defines a layout resource and a user-agent string as private, visible only in this file.
 */
package com.brivator.arkade.ui.screens.game_details

import com.brivator.arkade.R

private val FRAGMENT_LAYOUT_ID = R.layout.fragment_game_details

private const val EXO_USER_AGENT = "exoplayer-codelab"

package com.brivator.arkade.ui.screens.link.settings

import com.brivator.arkade.R

/**
 * Layout resource inflated for the link settings screen.
 */
private const val FRAGMENT_LAYOUT_ID = R.layout.link_settings_frgmnt

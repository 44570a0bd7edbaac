package com.brivator.arkade.ui.screens.stream.settings

import com.brivator.arkade.R

/**
 * Request codes that tell apart the results returned to this activity.
 */
private const val RC_OVERLAY_PERMISSION = 1

private const val RC_APPLICATION = 2

private const val ACTIVITY_LAYOUT_ID = R.layout.activity_stream_settings

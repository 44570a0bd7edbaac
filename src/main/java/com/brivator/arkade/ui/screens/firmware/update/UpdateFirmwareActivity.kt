package com.brivator.arkade.ui.screens.firmware.update

import com.brivator.arkade.R

private val ACTIVITY_LAYOUT_ID = R.layout.activity_update_firmware

/**
 * Intent extra keys; senders and this screen must use the same strings.
 */
private const val EXTRA_FIRMWARE_VERSION = "EXTRA_FIRMWARE_VERSION"
private const val EXTRA_FIRMWARE_URL = "EXTRA_FIRMWARE_URL"

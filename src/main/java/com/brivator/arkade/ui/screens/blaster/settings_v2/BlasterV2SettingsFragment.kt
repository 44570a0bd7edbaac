/*
 * Holds private request codes, the gyroscope sensitivity mode positions 0 to 2 and the layout id
 * for the v2 blaster settings screen.
 */
package com.brivator.arkade.ui.screens.blaster.settings_v2

import com.brivator.arkade.R

private const val RC_LOCATION: Int = 35
private const val RC_BLE = 36

private const val GYROSCOPE_SENSITIVITY_MODE_180_POSITION = 0
private const val GYROSCOPE_SENSITIVITY_MODE_360_POSITION = 1
private const val GYROSCOPE_SENSITIVITY_MODE_CUSTOM_POSITION = 2

private const val FRAGMENT_LAYOUT_ID = R.layout.fragment_blaster_v2_settings

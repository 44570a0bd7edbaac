package com.brivator.arkade.ui.screens.blaster.settings_v2_extra

private const val FRAGMENT_LAYOUT_ID = 2131492957
private const val RC_BLE = 36
private const val RC_LOCATION = 35
/**
 * Spinner positions for the gyroscope sensitivity modes; they must match the order of the entries
 * shown in the selector.
 */
private const val GYROSCOPE_SENSITIVITY_MODE_180_POSITION = 0
private const val GYROSCOPE_SENSITIVITY_MODE_360_POSITION = 1
private const val GYROSCOPE_SENSITIVITY_MODE_CUSTOM_POSITION = 2

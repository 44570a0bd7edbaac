/*
 * Holds the layout resource that the calibration process fragment inflates.
 */
package com.brivator.arkade.ui.screens.calibrate.proccess

import androidx.annotation.LayoutRes
import com.brivator.arkade.R

@LayoutRes
internal const val FRAGMENT_LAYOUT_ID = R.layout.fragment_calibration_process

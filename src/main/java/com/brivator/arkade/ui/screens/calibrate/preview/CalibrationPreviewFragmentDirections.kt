/*
 * Gives the calibration preview screen its one navigation request, an argument-free action to
 * calibration.
 */
package com.brivator.arkade.ui.screens.calibrate.preview

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brivator.arkade.R

class CalibrationPreviewFragmentDirections private constructor() {
  companion object {
    fun acCalibration(): NavDirections = ActionOnlyNavDirections(R.id.acCalibration)
  }
}

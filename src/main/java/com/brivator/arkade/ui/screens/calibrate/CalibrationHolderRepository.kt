/*
 * Empty repository for the calibration holder, adding nothing to BaseRepository.
 */
package com.brivator.arkade.ui.screens.calibrate

import com.brivator.arkade.base.BaseRepository

class CalibrationHolderRepository : BaseRepository()

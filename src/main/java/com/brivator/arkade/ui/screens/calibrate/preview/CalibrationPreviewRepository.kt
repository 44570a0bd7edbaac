/*
 * Empty repository for the calibration preview, adding nothing to BaseRepository.
 */
package com.brivator.arkade.ui.screens.calibrate.preview

import com.brivator.arkade.base.BaseRepository

class CalibrationPreviewRepository : BaseRepository()

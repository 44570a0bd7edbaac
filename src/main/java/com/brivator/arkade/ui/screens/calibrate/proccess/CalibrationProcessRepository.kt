/*
 * Declares an empty repository for the calibration process screen.
 */
package com.brivator.arkade.ui.screens.calibrate.proccess

import com.brivator.arkade.base.BaseRepository

class CalibrationProcessRepository : BaseRepository()

/*
 * View model of the calibration preview; its only member is a repository lazily injected from
 * Koin's root scope.
 */
package com.brivator.arkade.ui.screens.calibrate.preview

import com.brivator.arkade.base.BaseViewModel

class CalibrationPreviewViewModel : BaseViewModel<CalibrationPreviewRepository>() {

	override val repository by getKoin().rootScope.inject<CalibrationPreviewRepository>()
}

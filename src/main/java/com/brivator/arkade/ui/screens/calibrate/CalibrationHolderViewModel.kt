/*
 * View model of the calibration holder; its only member is the repository, lazily injected from
 * Koin's root scope.
 */
package com.brivator.arkade.ui.screens.calibrate

import com.brivator.arkade.base.BaseViewModel

class CalibrationHolderViewModel : BaseViewModel<CalibrationHolderRepository>() {

	override val repository by getKoin().rootScope.inject<CalibrationHolderRepository>()
}

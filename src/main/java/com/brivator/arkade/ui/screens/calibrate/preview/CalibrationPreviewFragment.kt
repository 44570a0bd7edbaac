/*
 * Intro page of the calibration flow. On view creation it registers a toolbar observer with the
 * calibration title, then sets the start button's handler. That handler posts a calibration
 * analytics event and then navigates along the acCalibration action. Its view model and repository
 * add nothing beyond their base classes.
 */
package com.brivator.arkade.ui.screens.calibrate.preview

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import com.brivator.arkade.R
import com.brivator.arkade.analytics.AnalyticsManager
import com.brivator.arkade.analytics.arkade.ArkadeEvent
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.databinding.FragmentCalibrationPreviewBinding
import com.brivator.arkade.utils.lifycycle.ToolbarLifecycleObserver
import com.brivator.arkade.utils.setOnSingleClickListener

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.getKoin

class CalibrationPreviewFragment : BaseMvvmFragment<CalibrationPreviewViewModel, FragmentCalibrationPreviewBinding>() {

	override val layoutId = FRAGMENT_LAYOUT_ID

	override val viewModel by viewModel<CalibrationPreviewViewModel>()
	/**
	 * Resolved from Koin's root scope on the first start tap, not when the fragment is created.
	 */
	private val analyticsManager: AnalyticsManager by lazy { getKoin().rootScope.get<AnalyticsManager>() }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setToolbar()
		setListeners()
	}

	private fun setToolbar() {
		// Registered on the fragment's own lifecycle rather than the view lifecycle owner.
		lifecycle.addObserver(
			ToolbarLifecycleObserver(activity, R.string.calibration_title, true)
		)
	}

	private fun setListeners() {
		binding.btStart.setOnSingleClickListener {
			// The event is posted before navigating, so it is sent even if the navigation that
			// follows fails.
			analyticsManager.post(ArkadeEvent.BlasterCalibration())
			findNavController().navigate(CalibrationPreviewFragmentDirections.acCalibration())
		}
	}
}

/**
 * File-level constant read by layoutId above.
 */
private const val FRAGMENT_LAYOUT_ID = R.layout.fragment_calibration_preview

/*
 * Runs the calibration screen: it starts a calibration when the view is created and switches the
 * screen between progress, success and error states. The view model reports progress and result
 * through two nullable live data values, which the fragment treats as one-shot events by resetting
 * each one to null after reading it. The action button's click handler is replaced on every
 * result, so it either closes the activity or starts another calibration attempt.
 */
package com.brivator.arkade.ui.screens.calibrate.proccess

import android.os.Bundle
import android.view.View
import androidx.lifecycle.observe
import com.brivator.arkade.R
import com.brivator.arkade.analytics.AnalyticsManager
import com.brivator.arkade.analytics.arkade.ArkadeEvent
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.databinding.FragmentCalibrationProcessBinding
import com.brivator.arkade.utils.lifycycle.ToolbarLifecycleObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CalibrationProcessFragment :
    BaseMvvmFragment<CalibrationProcessViewModel, FragmentCalibrationProcessBinding>() {

    override val layoutId: Int = FRAGMENT_LAYOUT_ID
    override val viewModel by viewModel<CalibrationProcessViewModel>()
    private val analyticsManager by inject<AnalyticsManager>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<BaseMvvmFragment>.onViewCreated(view, savedInstanceState)
        setToolbar()
        setListeners()

        observeCalibrationProgress()
        observeCalibrationResult()

        // Calibration starts on every view creation, after both observers are attached.
        viewModel.calibrate()
    }

    override fun onBackPressed(): Boolean {
        // When the device is reported connected, the activity is closed and false is returned
        // without running the base back handling.
        if (viewModel.ldDeviceConnected.value!!) {
            activity?.finish()
            return false
        }
        return super.onBackPressed()
    }

    private fun setToolbar() {
        lifecycle.addObserver(ToolbarLifecycleObserver(activity, false, false))
    }

    private fun setListeners() {
        binding.ivClose.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.tvCancel.setOnClickListener {
            activity?.finish()
        }
    }

    private fun observeCalibrationResult() {
        viewModel.ldCalibrationResult.observe(viewLifecycleOwner) { calibrationResult ->
            if (calibrationResult == null) return@observe
            // Resetting to null consumes the event so it is not replayed when the view is
            // recreated; the resulting null dispatch returns early above.
            viewModel.ldCalibrationResult.value = null

            binding.prProcess.visibility = View.GONE
            binding.btAction.visibility = View.VISIBLE
            if (calibrationResult) {
                onCalibrationSuccess()
            } else {
                onCalibrationError()
            }
        }
    }

    private fun observeCalibrationProgress() {
        viewModel.ldProgressCalibration.observe(viewLifecycleOwner) { isInProgress ->
            if (isInProgress == null) return@observe
            // The value is cleared for the same reason as the result: to keep a stale progress
            // flag from being replayed.
            viewModel.ldProgressCalibration.value = null

            // A false value hides only the spinner; the action button is shown later by the result
            // observer.
            binding.prProcess.visibility = if (isInProgress) View.VISIBLE else View.GONE
            if (isInProgress) {
                binding.btAction.visibility = View.GONE
                binding.tvTitle.setText(R.string.calibration_process_title)
                binding.tvDescription.setText(R.string.calibration_process_description)
                binding.ivState.setImageResource(R.drawable.ic_calibrate)
            }
        }
    }

    private fun onCalibrationSuccess() {
        binding.tvTitle.setText(R.string.calibration_completed_title)
        binding.tvDescription.setText(R.string.calibration_completed_description)
        binding.ivState.setImageResource(R.drawable.ic_completed)
        binding.btAction.setText(R.string.calibration_finish)
        // This replaces any earlier try-again handler, so after a success the button only closes
        // the activity.
        binding.btAction.setOnClickListener { activity?.finish() }
        binding.tvCancel.visibility = View.GONE
    }

    private fun onCalibrationError() {
        binding.tvTitle.setText(R.string.calibration_error_title)
        binding.tvDescription.setText(R.string.calibration_error_description)
        binding.ivState.setImageResource(R.drawable.ic_error)
        binding.btAction.setText(R.string.calibration_try_again)
        // Retrying hides Cancel and calls calibrate again, and the progress observer then restores
        // the in-progress texts and hides this button.
        binding.btAction.setOnClickListener {
            analyticsManager.post(ArkadeEvent.BlasterCalibrationTryAgain())
            binding.tvCancel.visibility = View.GONE
            viewModel.calibrate()
        }
        binding.tvCancel.visibility = View.VISIBLE
    }
}

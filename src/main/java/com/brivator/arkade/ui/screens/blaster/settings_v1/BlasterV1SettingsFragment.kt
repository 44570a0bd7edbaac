package com.brivator.arkade.ui.screens.blaster.settings_v1

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.databinding.FragmentBlasterV1SettingsBinding
import com.brivator.arkade.ui.screens.calibrate.CalibrationHolderActivity
import com.brivator.arkade.utils.AnimationHelper
import com.brivator.arkade.utils.gone
import com.brivator.arkade.utils.visible
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val FRAGMENT_LAYOUT_ID = R.layout.fragment_blaster_v1_settings

/**
 * Settings page of a paired V1 blaster: its name and connection state, calibration and unpairing.
 * Internal like its view model.
 */
internal class BlasterV1SettingsFragment :
    BaseMvvmFragment<BlasterV1SettingsViewModel, FragmentBlasterV1SettingsBinding>() {

    override val layoutId = FRAGMENT_LAYOUT_ID
    override val viewModel: BlasterV1SettingsViewModel by viewModel()

    /**
     * Lazy, so a single animation instance is created on first use and reused. cancel() on connect
     * then stops the same instance that was started.
     */
    private val animationRotate by lazy { AnimationHelper.createRotateAnimation() }

    companion object {
        fun newInstance() = BlasterV1SettingsFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Started on every view creation, including on return from the back stack, before the
        // observers are attached.
        viewModel.startService()
        setListeners()
        observeBlaster()
        observeDeviceConnected()
    }

    private fun setListeners() {
        // Calibration runs in its own activity, so this page stays beneath it.
        binding.llCalibrate.setOnClickListener {
            startActivity(CalibrationHolderActivity.newIntent(requireContext()))
        }
        // The service clears the stored blaster, and the container then shows the holder screen.
        binding.btUnpair.setOnClickListener { viewModel.unPair() }
    }

    /**
     * A null blaster leaves the last shown name in place.
     */
    private fun observeBlaster() {
        // Observer, not a Kotlin lambda: the value turns null on unpair, before the container swaps
        // this page out.
        viewModel.ldPairedBlaster.observe(viewLifecycleOwner, Observer { blaster ->
            blaster?.let { binding.tvName.text = it.name }
        })
    }

    private fun observeDeviceConnected() {
        // A null state counts as disconnected: the scan icon rotates until the blaster connects.
        viewModel.ldDeviceConnected.observe(viewLifecycleOwner) { connected ->
            if (connected == true) {
                // The rotation is cancelled before the icon is hidden, so it does not keep running
                // on an invisible view.
                animationRotate.cancel()
                binding.ivScan.gone()
                binding.ivConnectState.setImageResource(R.drawable.ic_connected)
            } else {
                binding.ivScan.visible()
                // Every disconnected value restarts the rotation from the beginning.
                binding.ivScan.startAnimation(animationRotate)
                binding.ivConnectState.setImageResource(R.drawable.ic_disconnected)
            }
        }
    }
}

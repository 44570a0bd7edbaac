/*
 * Shows the paired blaster's firmware version and lets the user update or reinstall firmware when
 * the blaster model and the firmware record for a given blaster version are both available.
 * Firmware loading starts in onCreate. In onViewCreated the fragment observes the view model's
 * blaster, firmware and connection LiveData. The blaster and firmware can arrive in either order,
 * so each observer calls checkFirmwares once the other value is present. A load error turns the
 * button into a retry, and the button's enabled state follows the connection flag.
 */
package com.brivator.arkade.ui.screens.firmware.details

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.lifecycle.Observer
import com.brivator.arkade.R
import com.brivator.arkade.analytics.AnalyticsManager
import com.brivator.arkade.analytics.arkade.ArkadeEvent
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.data.network.entity.FirmwareEntity
import com.brivator.arkade.databinding.FragmentFirmwareDetailsBinding
import com.brivator.arkade.services.blaster.model.BlasterModel
import com.brivator.arkade.ui.screens.firmware.update.UpdateFirmwareActivity
import com.brivator.arkade.utils.Resource
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val FRAGMENT_LAYOUT_ID = R.layout.fragment_firmware_details

class FirmwareDetailsFragment : BaseMvvmFragment<FirmwareDetailsViewModel, FragmentFirmwareDetailsBinding>() {

    override val layoutId = FRAGMENT_LAYOUT_ID
    override val viewModel by viewModel<FirmwareDetailsViewModel>()

    private val analyticsManager by inject<AnalyticsManager>()

    /**
     * Falls back to 0 when the fragment has no arguments, for example when it was not created
     * through newInstance.
     */
    private val blasterVersion by lazy {
        arguments?.getInt(KEY_BLASTER_VERSION) ?: 0
    }

    companion object {
        private const val KEY_BLASTER_VERSION = "KEY_BLASTER_VERSION"

        fun newInstance(blasterVersion: Int) = FirmwareDetailsFragment().apply {
            arguments = Bundle().apply { putInt(KEY_BLASTER_VERSION, blasterVersion) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts here and not in onViewCreated, so recreating only the view does not
        // request the firmware again.
        viewModel.loadCurrentFirmware(blasterVersion)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeBlaster()
        observeFirmware()
        observeDeviceConnected()
    }

    private fun observeDeviceConnected() {
        viewModel.ldDeviceConnected.observe(viewLifecycleOwner, Observer {
            // Null values are skipped, so the button keeps its last enabled state until a non-null
            // flag arrives.
            it?.let { connected -> binding.btUpdate.isEnabled = connected }
        })
    }

    private fun observeBlaster() {
        viewModel.ldBlaster.observe(viewLifecycleOwner,
            Observer {
                it?.let { binding.tvVersion.text = it.formatFirmwareVersion }
            })
    }

    private fun observeFirmware() {
        viewModel.ldCurrentFirmware.observe(viewLifecycleOwner, Observer {
            // Loading and any other state reach the empty else branch and leave the screen
            // unchanged.
            when (it?.status) {
                Resource.ResourceState.SUCCESS -> {
                    // If the blaster has not loaded yet, nothing happens here; the blaster
                    // observer below does the comparison once the blaster arrives.
                    viewModel.ldBlaster.value?.let { blasterModel ->
                        it.data?.let { firmwareEntity ->
                            checkFirmwares(blasterModel, firmwareEntity)
                        }
                    }
                }
                Resource.ResourceState.ERROR -> {
                    onLoadFirmwareError()
                }
                else -> {
                }
            }
        })

        // This covers a blaster that arrives after the firmware, so whichever of the two values
        // comes last triggers checkFirmwares.
        viewModel.ldBlaster.observe(viewLifecycleOwner, Observer {
            val firmwareEntity = viewModel.ldCurrentFirmware.value?.data
            it?.let { blasterModel ->
                firmwareEntity?.let {
                    checkFirmwares(blasterModel, firmwareEntity)
                }
            }

        })
    }

    private fun startFirmwareUpdate(firmwareEntity: FirmwareEntity) {
        startActivity(UpdateFirmwareActivity.newIntent(context, firmwareEntity.url, firmwareEntity.formatFirmwareVersion()))
    }

    private fun onLoadFirmwareError() {
        // Both the text and the listener are replaced; a later successful load sets a new listener
        // in checkFirmwares.
        binding.btUpdate.setText(R.string.firmware_details_refresh_button)
        binding.btUpdate.setOnClickListener {
            // Only this retry path passes true as the second argument; the load in onCreate uses
            // the default.
            viewModel.loadCurrentFirmware(blasterVersion, true)
        }
        binding.tvDescription.setText(R.string.firmware_details_update_not_available)
    }

    private fun checkFirmwares(blasterFirmware: BlasterModel, firmwareEntity: FirmwareEntity) {
        // This listener stays when neither isEqual nor isNewerThan holds, and in that case the
        // description and button text are not touched.
        binding.btUpdate.setOnClickListener {
            startFirmwareUpdate(firmwareEntity)
        }

        // The comparison uses the blaster's major, minor and patch numbers as three separate
        // values.
        if (firmwareEntity.isEqual(blasterFirmware.majorVersion, blasterFirmware.minorVersion, blasterFirmware.patchVersion)) {
            binding.tvDescription.text = getString(R.string.firmware_details_reinstall_description)
            binding.btUpdate.text = getString(R.string.firmware_details_reinstall_button)
            binding.btUpdate.setOnClickListener {
                analyticsManager.post(ArkadeEvent.BlasterReinstallFirmware())
                startFirmwareUpdate(firmwareEntity)
            }
        } else if (firmwareEntity.isNewerThan(blasterFirmware.majorVersion, blasterFirmware.minorVersion, blasterFirmware.patchVersion)) {
            // The description text is followed by a space and the new firmware version, drawn in
            // the accent colour.
            binding.tvDescription.text = buildSpannedString {
                append(getString(R.string.firmware_details_update_available_description))
                color(ContextCompat.getColor(requireContext(), R.color.accent)) {
                    append(" ${firmwareEntity.formatFirmwareVersion()}")
                }
            }
            binding.btUpdate.text = getString(R.string.firmware_details_update_available_button)
            binding.btUpdate.setOnClickListener {
                // Update and reinstall post different analytics events but open the same update
                // activity with the same URL and version.
                analyticsManager.post(ArkadeEvent.BlasterUpdateFirmware())
                startFirmwareUpdate(firmwareEntity)
            }
        }
    }
}

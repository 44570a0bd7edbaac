/*
 * Shows a paired blaster's settings and lets the user edit them, keeping each control and a view
 * model LiveData in step both ways: user input is written into the LiveData, and observers push
 * LiveData values back into the views. The connection state swaps a rotating scan icon for a
 * connected icon. The control-enabled flag locks or unlocks every editable control, including the
 * save button. Bluetooth state broadcasts reach the view model only between onStart and onStop.
 * The service is started only at the end of a chain: location permission, then Bluetooth enabled,
 * then viewModel.startService().
 */
package com.brivator.arkade.ui.screens.blaster.settings_v2_extra

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.databinding.FragmentBlasterV2SettingsExtraBinding
import com.brivator.arkade.ui.screens.calibrate.CalibrationHolderActivity
import com.brivator.arkade.utils.AnimationHelper
import com.brivator.arkade.utils.gone
import com.brivator.arkade.utils.visible
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val FRAGMENT_LAYOUT_ID = 2131492957
/**
 * Request code for the system dialog that asks to turn Bluetooth on, passed to
 * startActivityForResult in checkBluetooth.
 */
private const val RC_BLE = 36
/**
 * Request code of the location permission request; onRequestPermissionsResult acts only on results
 * that carry it.
 */
private const val RC_LOCATION = 35
/**
 * Segment positions of the sensitivity mode control; observeSettings maps a gyroscope value back
 * to one of them, and any value matching neither preset maps to custom (2).
 */
private const val GYROSCOPE_SENSITIVITY_MODE_180_POSITION = 0
private const val GYROSCOPE_SENSITIVITY_MODE_360_POSITION = 1
private const val GYROSCOPE_SENSITIVITY_MODE_CUSTOM_POSITION = 2

/**
 * Settings page of a paired V2 blaster with every setting, including report type, joystick
 * function and joystick threshold. Edits stay in the view model until they are saved.
 */
class BlasterV2SettingsExtraFragment :
    BaseMvvmFragment<BlasterV2SettingsExtraViewModel, FragmentBlasterV2SettingsExtraBinding>() {

    override val layoutId = R.layout.fragment_blaster_v2_settings_extra
    override val viewModel: BlasterV2SettingsExtraViewModel by viewModel()

    /**
     * Created on first use and then reused, so cancel() in the connected branch stops the same
     * animation the disconnected branch started.
     */
    private val animationRotate by lazy { AnimationHelper.createRotateAnimation() }

    /**
     * Read from the current binding on each access, since the view may be created again.
     */
    private val reportTypeButtons
        get() = with(binding) {
            // The list index is the report type value, so the third button means 2; button order
            // must match the value order in both the group listener and the ldReportType observer.
            listOf(
                radioButtonSensitivityType0,
                radioButtonSensitivityType1,
                radioButtonSensitivityType2,
                radioButtonSensitivityType3
            )
        }

    /**
     * Same index rule as reportTypeButtons, here for ldJoystickFunction.
     */
    private val joystickFunctionButtons
        get() = with(binding) {
            listOf(
                radioButtonSensitivityJoystickFunction0,
                radioButtonSensitivityJoystickFunction1,
                radioButtonSensitivityJoystickFunction2,
                radioButtonSensitivityJoystickFunction3
            )
        }

    /**
     * Only the settled states are passed on; turning on and off are ignored.
     */
    private val bluetoothStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing intent or extra gives ERROR, which matches no branch and is dropped.
            when (intent?.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                BluetoothAdapter.STATE_ON -> viewModel.onBluetoothStateChanged(true)
                BluetoothAdapter.STATE_OFF -> viewModel.onBluetoothStateChanged(false)
            }
        }
    }

    companion object {
        fun newInstance() = BlasterV2SettingsExtraFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        observeBlaster()
        observeDeviceConnected()
        observeControlEnabled()
        observeSettings()
        checkLocationPermission()
    }

    override fun onStart() {
        super.onStart()
        // Changes are delivered only while the fragment is started; a Bluetooth change made while
        // it is stopped never reaches the view model.
        requireContext().registerReceiver(
            bluetoothStateReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        )
    }

    override fun onStop() {
        // Unregistering a receiver that is not registered throws, so this must stay paired with
        // the registration in onStart.
        requireContext().unregisterReceiver(bluetoothStateReceiver)
        super.onStop()
    }

    /**
     * The service scans for the blaster, which needs the location permission and Bluetooth on.
     */
    private fun checkLocationPermission() {
        val permission = Manifest.permission.ACCESS_FINE_LOCATION
        val granted = ContextCompat.checkSelfPermission(requireContext(), permission)
        if (granted == PackageManager.PERMISSION_GRANTED) {
            checkBluetooth()
        } else {
            // The answer comes back to this fragment's onRequestPermissionsResult with
            // RC_LOCATION.
            requestPermissions(arrayOf(permission), RC_LOCATION)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is read because a single permission is requested; an empty array
        // gives null and nothing happens. After a denial the service stays unstarted and no new
        // prompt is shown.
        if (requestCode == RC_LOCATION &&
            grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED
        ) {
            checkBluetooth()
        }
    }

    /**
     * When Bluetooth is off the user is asked to turn it on; the state receiver then starts the
     * service.
     */
    private fun checkBluetooth() {
        // With no default adapter the null fails the == true test, so the enable request is made.
        if (BluetoothAdapter.getDefaultAdapter()?.isEnabled == true) {
            viewModel.startService()
        } else {
            // The result is not read here; a later STATE_ON broadcast received while started is
            // what reports Bluetooth on to the view model.
            startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), RC_BLE)
        }
    }

    private fun setListeners() {
        binding.flCalibration.setOnClickListener {
            startActivity(CalibrationHolderActivity.newIntent(requireContext()))
        }
        // The service clears the stored blaster, and the container then shows the holder screen.
        binding.tvUnPair.setOnClickListener { viewModel.unPair() }
        binding.btSaveChanges.setOnClickListener { viewModel.saveConfig() }

        // 180 and 360 take the gyroscope value of the current profile; custom keeps the value.
        binding.sbgSensitivityMode.setOnPositionChangedListener { position ->
            when (position) {
                GYROSCOPE_SENSITIVITY_MODE_180_POSITION ->
                    viewModel.ldGyroscope.value = viewModel.getGyroscopeSensitivity180Value()
                GYROSCOPE_SENSITIVITY_MODE_360_POSITION ->
                    viewModel.ldGyroscope.value = viewModel.getGyroscopeSensitivity360Value()
            }
        }
        // Every value these bars report is written, with no fromUser check; a value dragged onto a
        // preset number is shown by the observer as that preset's mode.
        binding.sbGyroscope.listener = { viewModel.ldGyroscope.value = it }
        binding.sbJoystickThreshold.listener = { viewModel.ldJoystickThreshold.value = it }

        // The binding only sets these seek bars and the switch; user changes are written back here.
        binding.sbJoystick.setOnSeekBarChangeListener(
            seekBarListener { viewModel.ldJoystick.value = it }
        )
        binding.sbHealth.setOnSeekBarChangeListener(
            seekBarListener { viewModel.ldHealth.value = it }
        )
        binding.sbLogoButton.setOnSeekBarChangeListener(
            seekBarListener { viewModel.ldLogoButton.value = it }
        )
        binding.switchHapticFeedback.setOnCheckedChangeListener { _, isChecked ->
            viewModel.ldHapticFeedback.value = isChecked
        }

        binding.radioGroupSensitivityType.setOnCheckedChangeListener { _, checkedId ->
            val index = reportTypeButtons.indexOfFirst { it.id == checkedId }
            if (index >= 0) viewModel.ldReportType.value = index
        }
        binding.radioGroupSensitivityJoystickFunction.setOnCheckedChangeListener { _, checkedId ->
            val index = joystickFunctionButtons.indexOfFirst { it.id == checkedId }
            if (index >= 0) viewModel.ldJoystickFunction.value = index
        }
    }

    /**
     * Progress set from code arrives with fromUser false and is not written back, so only drags
     * reach the view model.
     */
    private fun seekBarListener(onUserChange: (Int) -> Unit) =
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) onUserChange(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        }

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
                animationRotate.cancel()
                binding.ivScan.gone()
                binding.ivConnected.setImageResource(R.drawable.ic_connected)
            } else {
                binding.ivScan.visible()
                binding.ivScan.startAnimation(animationRotate)
                binding.ivConnected.setImageResource(R.drawable.ic_disconnected)
            }
        }
    }

    private fun observeControlEnabled() {
        viewModel.ldControlEnabled.observe(viewLifecycleOwner) {
            // A null value counts as disabled, so the controls stay locked until the view model
            // reports true.
            val enabled = it == true
            with(binding) {
                sbgSensitivityMode.isEnabled = enabled
                // These two custom bars take mEnabled rather than isEnabled.
                sbGyroscope.mEnabled = enabled
                sbJoystick.isEnabled = enabled
                sbJoystickThreshold.mEnabled = enabled
                sbHealth.isEnabled = enabled
                sbLogoButton.isEnabled = enabled
                switchHapticFeedback.isEnabled = enabled
                btSaveChanges.isEnabled = enabled
            }
            (reportTypeButtons + joystickFunctionButtons).forEach { it.isEnabled = enabled }
        }
    }

    /**
     * Shows the values the binding does not set: the gyroscope with its mode, the joystick
     * threshold, the report type and the joystick function.
     */
    private fun observeSettings() {
        viewModel.ldGyroscope.observe(viewLifecycleOwner) { value ->
            value ?: return@observe
            binding.sbGyroscope.progress = value
            // The checks run in order, so a value equal to getGyroscopeSensitivity360Value()
            // selects 1 unless it also equals the 180 value, in which case 180 wins with 0; any
            // other value selects 2.
            val position = when (value) {
                viewModel.getGyroscopeSensitivity180Value() ->
                    GYROSCOPE_SENSITIVITY_MODE_180_POSITION
                viewModel.getGyroscopeSensitivity360Value() ->
                    GYROSCOPE_SENSITIVITY_MODE_360_POSITION
                else -> GYROSCOPE_SENSITIVITY_MODE_CUSTOM_POSITION
            }
            binding.sbgSensitivityMode.setPosition(position, false)
        }
        viewModel.ldJoystickThreshold.observe(viewLifecycleOwner) { value ->
            value?.let { binding.sbJoystickThreshold.progress = it }
        }
        viewModel.ldReportType.observe(viewLifecycleOwner) { value ->
            reportTypeButtons.getOrNull(value ?: return@observe)?.isChecked = true
        }
        viewModel.ldJoystickFunction.observe(viewLifecycleOwner) { value ->
            joystickFunctionButtons.getOrNull(value ?: return@observe)?.isChecked = true
        }
    }
}

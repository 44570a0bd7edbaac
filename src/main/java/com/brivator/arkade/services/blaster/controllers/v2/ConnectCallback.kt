/*
 * Passes GATT events from GattCallback on to the blaster controller. Connection changes update
 * LiveData and run the controller's connect setup. IMU and button notifications are copied and
 * sent on the controller's channels from its scope. RX/TX notifications go to a controller handler
 * chosen by their first byte. On disconnect, both config LiveData values are cleared, and scanning
 * restarts only while a blaster is paired.
 */
package com.brivator.arkade.services.blaster.controllers.v2

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.brivator.arkade.services.blaster.controllers.v2.callbacks.GattCallback
import com.brivator.arkade.services.blaster.stream.LogoPressListenerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("EXPERIMENTAL_API_USAGE")
class ConnectCallback(
  private val impl: BlasterV2ControllerImpl,
  scope: CoroutineScope,
  ldDeviceConnected: MutableLiveData<Boolean>,
  ldProgressConnection: MutableLiveData<Boolean>
) : GattCallback(scope, ldDeviceConnected, ldProgressConnection) {
  override fun onConnected() {
    // postValue can be called from any thread, and GATT callbacks do not arrive on the main
    // thread.
    impl.blService.ldDeviceConnected.postValue(true)
    impl.doOnConnected()
  }

  override fun onDisconnected() {
    // The base handling runs first, and only then is the controller's config state cleared.
    super.onDisconnected()
    impl.ldBlasterConfig.postValue(null)
    impl.ldBlasterConfigSecondary.postValue(null)
    // With no paired blaster, scanning stays off after a disconnect.
    if (impl.blService.pairedBlaster != null)
      impl.blService.startScan()
  }

  override fun receiveImu(
    gatt: BluetoothGatt?,
    characteristic: BluetoothGattCharacteristic
  ) {
    // The copy keeps these bytes intact if a later notification overwrites the characteristic's
    // value before the launched coroutine sends it.
    val value = characteristic.value.copyOf()
    // send can suspend, so it runs in the controller's scope and the callback thread is not
    // blocked.
    impl.scope.launch {
      impl.chImu.send(value)
    }
  }

  override fun receiveButtons(
    gatt: BluetoothGatt?,
    characteristic: BluetoothGattCharacteristic
  ) {
    val value = characteristic.value.copyOf()
    impl.scope.launch {
      impl.chBtns.send(value)
    }
  }

  // The first byte of an RX/TX notification identifies the message type
  override fun receiveRxTx(
    gatt: BluetoothGatt?,
    characteristic: BluetoothGattCharacteristic
  ) {
    // Types with no branch are ignored. Unlike IMU and button data, these handlers get
    // characteristic.value itself and run on the callback thread.
    when (characteristic.value[0].toInt()) {
      1 -> impl.onFirmwareVersion(characteristic.value)
      2 -> impl.onBuildDate(characteristic.value)
      3 -> impl.onBuildTime(characteristic.value)

      8 -> impl.onGetProfile(characteristic.value)
      21 -> impl.onGetHapticFeedback(characteristic.value)
      16 -> impl.onGetSensitivity(characteristic.value)
      18 -> impl.onGetBrightness(characteristic.value)
      14 -> impl.onGetButtonsBinding(characteristic.value)
      48 -> impl.onGetActiveProfile(characteristic.value)
      27 -> impl.onGetStateCalibration(characteristic.value)
      28 -> impl.onGetButtonsBindingSecondary(characteristic.value)
      // A type 112 message runs the same doOnConnected that a connection runs.
      112 -> {
        impl.doOnConnected()
      }

      // A type 113 message starts LogoPressListenerService from the controller's context.
      113 -> {
        // Start button monitor service
        impl.context.startService(Intent(impl.context, LogoPressListenerService::class.java))
      }
    }
  }
}

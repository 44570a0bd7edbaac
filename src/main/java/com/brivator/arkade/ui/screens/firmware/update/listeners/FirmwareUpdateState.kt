/*
 * Sealed set of firmware update states: singletons for starting, completion, cancel and download,
 * plus Error and Changed carrying details.
 */
package com.brivator.arkade.ui.screens.firmware.update.listeners

sealed class FirmwareUpdateState {
    object STARTING : FirmwareUpdateState()
    object COMPLETED : FirmwareUpdateState()
    class Error(val message: String?, errorType: Int?) : FirmwareUpdateState()
    class Changed(val percent: Int, val partsTotal: Int) : FirmwareUpdateState()
    object CANCEL : FirmwareUpdateState()
    object DOWNLOAD : FirmwareUpdateState()
}

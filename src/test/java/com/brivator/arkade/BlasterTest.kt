/*
 * Drives the app from its start through the Blaster tab against BlasterPeripheral devices on
 * Robolectric's Bluetooth shadows. Each test starts one or more peripherals, pairs one through the
 * pairing screen, then works the settings, calibration or firmware screens and checks both the UI
 * and what the peripheral received or stored. Every wait goes through waitRunning, which runs the
 * started services through the shared SystemHost inside each check so replies keep moving.
 * bluetoothOn prepares the adapter and permission before each test, and blastersOff tears down the
 * host before the peripherals. pair feeds pairedV2Page, which in turn feeds calibrate and
 * firmwarePage.
 */
package com.brivator.arkade

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.brivator.arkade.data.local.shared.SharedProvider
import com.brivator.arkade.services.blaster.model.BlasterModel
import com.brivator.arkade.ui.dialogs.firmware.CancelFirmwareUpdateDialog
import com.brivator.arkade.ui.screens.app.AppActivity
import com.brivator.arkade.ui.screens.blaster.blaster.BlasterFragment
import com.brivator.arkade.ui.screens.blaster.holder.BlasterHolderFragment
import com.brivator.arkade.ui.screens.blaster.settings_v1.BlasterV1SettingsFragment
import com.brivator.arkade.ui.screens.blaster.settings_v2_extra.BlasterV2SettingsExtraFragment
import com.brivator.arkade.ui.screens.calibrate.CalibrationHolderActivity
import com.brivator.arkade.ui.screens.firmware.details.FirmwareDetailsFragment
import com.brivator.arkade.ui.screens.firmware.update.UpdateFirmwareActivity
import com.brivator.arkade.ui.screens.pairing.PairingActivity
import com.brivator.arkade.view.SeekBarWithEditText
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.blaster.BlasterPeripheral
import java.io.File
import java.net.URL

/**
 * The Blaster tab's jobs from the app's start, with the blaster stand-in
 * (stub.blaster.BlasterPeripheral) on Robolectric's Bluetooth shadows and the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BlasterTest {

    @get:Rule
    val backend = BackendRule()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, not a stored value, so each read asks Koin's global container again and sees the
     * SharedProvider as it is now; tests read it only after pairing.
     */
    private val prefs get() = GlobalContext.get().koin.get<SharedProvider>()
    /**
     * One host per test instance; it opens activities, runs services and is shut down in
     * blastersOff.
     */
    private val host = SystemHost()
    /**
     * Holds every peripheral started through blaster(), including a second one at an address
     * already used, so blastersOff stops each.
     */
    private val blasters = mutableListOf<BlasterPeripheral>()

    @Before
    fun bluetoothOn() {
        // The shadow only changes the state the adapter reports; scanning and connecting then see
        // Bluetooth as on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun blastersOff() {
        // The host goes down first, then the peripherals.
        host.shutDown()
        // A peripheral a test already stopped, as in blasterReconnectsAfterItWasOff, is stopped
        // again here.
        blasters.forEach { it.stop() }
    }

    /**
     * Starts a peripheral with the given protocol version and address and records it for teardown.
     */
    private fun blaster(version: Int, address: String) =
        BlasterPeripheral.start(version, address).also { blasters += it }

    /** Runs the started services while waiting. */
    private fun waitRunning(condition: () -> Boolean) = waitFor {
        // Services run before the condition on every evaluation, so a condition that depends on a
        // reply sees the latest service step.
        host.runServices()
        condition()
    }

    /** From the main screen's Blaster tab, opens pairing and picks the blaster from the list. */
    private fun pair(blaster: BlasterPeripheral): AppActivity {
        val activity = continueToMain()
        // The pairing button on the holder fragment starts PairingActivity.
        activity.waitForFragment<BlasterHolderFragment>().requireView().findViewById<View>(R.id.btPairing).performClick()
        val pairing = host.open(PairingActivity::class.java)
        val list = pairing.get().findViewById<RecyclerView>(R.id.rvDevices)
        var row: View? = null
        // Rows appear as the scan finds devices, so the list is re-read on every check; matching
        // is by the shown name, so two blasters with the same name would pick the first row.
        waitRunning {
            row = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tvName).text == blaster.name }
            row != null
        }
        row!!.performClick()
        // Picking a row makes the pairing screen finish; only then is it closed.
        waitRunning { pairing.get().isFinishing }
        host.close(pairing)
        return activity
    }

    @Test
    fun pairV2BlasterFromBlasterTab() {
        val blaster = blaster(2, "C0:FF:EE:00:00:02")
        val activity = pair(blaster)

        // A version 2 blaster gets the V2 extra settings page, with BlasterFragment visible around
        // it.
        val page = activity.waitForFragment<BlasterV2SettingsExtraFragment>()
        assertTrue(activity.waitForFragment<BlasterFragment>().isVisible)
        // ivScan is gone once the page shows a connected blaster; both the link and the hidden
        // icon are required.
        waitRunning { blaster.isConnected() && page.requireView().findViewById<View>(R.id.ivScan).visibility == View.GONE }
        assertEquals(blaster.name, page.requireView().findViewById<TextView>(R.id.tvName).text.toString())
        assertTrue(prefs.pairedBlaster is BlasterModel.BlasterV2)
        // The bonded blaster answered the reads that follow the connection.
        waitRunning { (prefs.pairedBlaster as BlasterModel.BlasterV2).fmVersionMajor == 2 }
    }

    @Test
    fun viewV1BlasterAndUnpairIt() {
        val blaster = blaster(1, "C0:FF:EE:00:00:01")
        val activity = pair(blaster)

        val page = activity.waitForFragment<BlasterV1SettingsFragment>()
        // Waits until the stored V1 model holds fmVersion 3, so its version read has been stored
        // before the page is checked.
        waitRunning { (prefs.pairedBlaster as? BlasterModel.BlasterV1)?.fmVersion == 3 }
        assertEquals(blaster.name, page.requireView().findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.ivScan).visibility)

        // Unpairing disconnects the peripheral, clears the stored blaster and brings the tab back
        // to BlasterHolderFragment.
        page.requireView().findViewById<View>(R.id.btUnpair).performClick()
        waitRunning { !blaster.isConnected() }
        activity.waitForFragment<BlasterHolderFragment>()
        assertNull(prefs.pairedBlaster)
        assertFalse(blaster.isConnected())
    }

    /** The user drags a seek bar to a value. */
    private fun slide(bar: SeekBar, value: Int) {
        bar.progress = value
        // Setting progress alone does not count as the user's change; calling the listener with
        // fromUser true mimics a drag.
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, value, true)
    }

    /** Pairs a V2 blaster and waits until its settings page has the blaster's values and its controls are on. */
    private fun pairedV2Page(blaster: BlasterPeripheral): Pair<AppActivity, View> {
        val activity = pair(blaster)
        val page = activity.waitForFragment<BlasterV2SettingsExtraFragment>().requireView()
        // An enabled save button marks the page as filled from the blaster.
        waitRunning { page.findViewById<View>(R.id.btSaveChanges).isEnabled }
        // Once the app has read the blaster's state, its one-second read retries end before the user
        // changes anything (a late answer would reset the page).
        host.waitForConnection(blaster)
        // Real time passes beyond one second so the retries have ended; runServices then handles
        // anything they produced.
        Thread.sleep(1_500)
        host.runServices()
        return activity to page
    }

    @Test
    fun tuneV2BlasterAndSaveItToTheDevice() {
        val blaster = blaster(2, "C0:FF:EE:00:00:02")
        val (_, page) = pairedV2Page(blaster)
        // The joystick bar shows sensitivity[3] as read from the peripheral.
        assertEquals(blaster.sensitivity[3].toInt(), page.findViewById<SeekBar>(R.id.sbJoystick).progress)

        // Gyroscope mode 360 takes the 360 value of the active profile (15 without one).
        page.findViewById<ViewGroup>(R.id.sbgSensitivityMode).getChildAt(1).performClick()
        // With no active profile, the second mode button sets the gyroscope bar to 15, which the
        // save writes to sensitivity[0].
        assertEquals(15, page.findViewById<SeekBarWithEditText>(R.id.sbGyroscope).progress)
        slide(page.findViewById(R.id.sbJoystick), 70)
        slide(page.findViewById(R.id.sbHealth), 20)
        slide(page.findViewById(R.id.sbLogoButton), 90)
        val haptic = page.findViewById<CompoundButton>(R.id.switchHapticFeedback)
        // The switch turns checked once the blaster's state has arrived; the click then turns
        // haptics off, so haptic ends false.
        waitRunning { haptic.isChecked }
        haptic.performClick()
        page.findViewById<View>(R.id.btSaveChanges).performClick()

        // saves counts save commands the peripheral got; one click gives exactly one.
        waitRunning { blaster.saves == 1 }
        assertEquals(15, blaster.sensitivity[0].toInt())
        assertEquals(70, blaster.sensitivity[3].toInt())
        // brightness holds the logo-button value first and health second: 90, then 20.
        assertEquals(listOf<Byte>(90, 20), blaster.brightness.toList())
        assertFalse(blaster.haptic)
        // Save is the last command: sensitivity, brightness and haptics were written before it.
        assertEquals(listOf(0x11, 0x13, 0x16, 0x09), blaster.received.map { it[0].toInt() }.filter { it in listOf(0x11, 0x13, 0x16, 0x09) })
    }

    @Test
    fun advancedV2TuningIsSavedToTheDevice() {
        val blaster = blaster(2, "C0:FF:EE:00:00:02")
        val (_, page) = pairedV2Page(blaster)

        page.findViewById<View>(R.id.radioButtonSensitivityType2).performClick()
        page.findViewById<View>(R.id.radioButtonSensitivityJoystickFunction3).performClick()
        // The threshold is typed into the edit text rather than slid; 40 must reach the bar for
        // the save to carry it.
        page.findViewById<SeekBarWithEditText>(R.id.sbJoystickThreshold).editText!!.setText("40")
        page.findViewById<View>(R.id.btSaveChanges).performClick()

        // Type option 2 lands in sensitivity[4], joystick function 3 in sensitivity[5] and the
        // typed threshold in sensitivity[2].
        waitRunning { blaster.saves == 1 }
        assertEquals(2, blaster.sensitivity[4].toInt())
        assertEquals(3, blaster.sensitivity[5].toInt())
        assertEquals(40, blaster.sensitivity[2].toInt())
    }

    /** From the settings page's calibration entry, starts calibrating; returns the process screen's title. */
    private fun calibrate(page: View, entry: Int): TextView {
        // The entry differs by version: flCalibration on the V2 page, llCalibrate on the V1 page.
        page.findViewById<View>(entry).performClick()
        val calibration = host.open(CalibrationHolderActivity::class.java)
        calibration.get().findViewById<View>(R.id.btStart).performClick()
        idle(1)
        host.runServices()
        // The returned view stays the one on screen, so the callers' waits see its text change.
        return calibration.get().findViewById(R.id.tvTitle)
    }

    @Test
    fun calibrateV2Blaster() {
        val blaster = blaster(2, "C0:FF:EE:00:00:02")
        val (_, page) = pairedV2Page(blaster)
        val title = calibrate(page, R.id.flCalibration)
        waitRunning { title.text == app.getString(R.string.calibration_completed_title) }
        assertTrue(blaster.received.any { it[0] == 0x1A.toByte() })
    }

    @Test
    fun calibrationFailsWhenTheBlasterReportsFailure() {
        val v2 = blaster(2, "C0:FF:EE:00:00:02")
        // With calibrationResult false the peripheral reports failure, and the title must turn to
        // the error text.
        v2.calibrationResult = false
        val (_, page) = pairedV2Page(v2)
        val title = calibrate(page, R.id.flCalibration)
        waitRunning { title.text == app.getString(R.string.calibration_error_title) }
    }

    /** Pairs a V1 blaster that ends a calibration with [result] (null: no answer) and starts calibrating it. */
    private fun calibrateV1(result: Boolean?): TextView {
        val v1 = blaster(1, "C0:FF:EE:00:00:01")
        // null leaves the calibration unanswered; true or false makes the peripheral report that
        // result.
        v1.calibrationResult = result
        val page = pair(v1).waitForFragment<BlasterV1SettingsFragment>().requireView()
        // Waits for the version read to be stored, as in viewV1BlasterAndUnpairIt, before
        // calibration starts.
        waitRunning { (prefs.pairedBlaster as? BlasterModel.BlasterV1)?.fmVersion == 3 }
        return calibrate(page, R.id.llCalibrate)
    }

    @Test
    fun v1CalibrationSuccessStaysAfterTheTimeout() {
        val title = calibrateV1(true)
        waitRunning { title.text == app.getString(R.string.calibration_completed_title) }
        // The 10 s timeout has passed since the start.
        Thread.sleep(11_000)
        host.runServices()
        assertEquals(app.getString(R.string.calibration_completed_title), title.text.toString())
    }

    @Test
    fun v1CalibrationTimesOutWithoutAnswer() {
        val title = calibrateV1(null)
        // The app gives up after 10 s.
        Thread.sleep(9_000)
        waitRunning { title.text == app.getString(R.string.calibration_error_title) }
    }

    @Test
    fun blasterReconnectsAfterItWasOff() {
        val blaster = blaster(2, "C0:FF:EE:00:00:02")
        val (_, page) = pairedV2Page(blaster)
        // Stopping the peripheral drops the link, and the page shows ivScan again while it is
        // gone.
        blaster.stop()
        waitRunning { page.findViewById<View>(R.id.ivScan).isShown }

        // A new peripheral at the same address is found and connected without pairing again; the
        // stored address stays that of the first.
        val again = blaster(2, "C0:FF:EE:00:00:02")
        waitRunning { again.isConnected() && !page.findViewById<View>(R.id.ivScan).isShown }
        assertEquals(blaster.address, prefs.pairedBlaster?.address)
    }

    /** The firmware page of the Blaster tab. */
    private fun firmwarePage(activity: AppActivity): View {
        // Tab 1 of tlProfile is the firmware tab; selecting it brings up FirmwareDetailsFragment.
        activity.waitForFragment<BlasterFragment>().requireView().findViewById<TabLayout>(R.id.tlProfile).getTabAt(1)!!.select()
        idle(1)
        return activity.waitForFragment<FirmwareDetailsFragment>().requireView()
    }

    @Test
    fun newFirmwareIsShownOnTabsAndFirmwarePage() {
        val blaster = blaster(2, "C0:FF:EE:00:00:02")
        val (activity, _) = pairedV2Page(blaster)
        val firmware = firmwarePage(activity)
        val button = firmware.findViewById<TextView>(R.id.btUpdate)
        // The peripheral's firmware shows as 2.0.3 and the description names 2.1.0, so an update
        // is offered.
        waitRunning { button.text == app.getString(R.string.firmware_details_update_available_button) }
        assertEquals("2.0.3", firmware.findViewById<TextView>(R.id.tvVersion).text.toString())
        assertTrue(firmware.findViewById<TextView>(R.id.tvDescription).text.contains("2.1.0"))
        // The Blaster tab and the firmware tab carry a badge.
        val tab = activity.waitForFragment<BlasterFragment>().requireView().findViewById<TabLayout>(R.id.tlProfile).getTabAt(1)!!
        // The tab's badge is an ImageSpan inside the tab's Spanned text; plain text has no spans
        // and fails the check.
        waitRunning { (tab.text as? Spanned)?.getSpans(0, tab.text!!.length, ImageSpan::class.java)?.isNotEmpty() == true }
        // tvCount in the bottom navigation is the count badge;
        // latestFirmwareOffersReinstallWithoutBadge expects none when nothing is newer.
        waitRunning { activity.findViewById<BottomNavigationView>(R.id.bottom_nav).findViewById<View>(R.id.tvCount)?.isShown == true }
    }

    @Test
    fun latestFirmwareOffersReinstallWithoutBadge() {
        val blaster = blaster(2, "C0:FF:EE:00:00:02")
        // Set before pairing, so the app reads 2.1.0 from the start and finds nothing newer to
        // offer.
        blaster.firmware = byteArrayOf(2, 1, 0)
        val (activity, _) = pairedV2Page(blaster)
        val button = firmwarePage(activity).findViewById<TextView>(R.id.btUpdate)
        waitRunning { button.text == app.getString(R.string.firmware_details_reinstall_button) }
        assertNull(activity.findViewById<BottomNavigationView>(R.id.bottom_nav).findViewById<View>(R.id.tvCount))
    }

    /** The system's download service: fetches what the app enqueued to its destination and reports it done. */
    private fun completeDownloads() {
        val downloads = app.getSystemService(DownloadManager::class.java)
        // Takes the last enqueued request's id as requestCount minus 1; with none enqueued this is
        // -1 and nothing happens.
        val id = shadowOf(downloads).requestCount - 1L
        if (id < 0) return
        val request = shadowOf(shadowOf(downloads).getRequest(id))
        // A destination that already exists means this request was delivered, so later calls from
        // the polling loop do nothing.
        if (File(request.destination.path!!).exists()) return
        // The file is fetched from the request's URI and written to its destination path.
        URL(request.uri.toString()).openStream().use { input ->
            File(request.destination.path!!).outputStream().use { input.copyTo(it) }
        }
        // The completion broadcast carries the request's id so the app can match it to what it
        // enqueued.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
    }

    @Test
    fun updateFirmwareThroughDfu() {
        val blaster = blaster(2, "C0:FF:EE:00:00:02")
        val (activity, _) = pairedV2Page(blaster)
        val button = firmwarePage(activity).findViewById<TextView>(R.id.btUpdate)
        waitRunning { button.text == app.getString(R.string.firmware_details_update_available_button) }
        button.performClick()

        val update = host.open(UpdateFirmwareActivity::class.java)
        // Close pauses the transfer; leaving the cancel dialog by back resumes it.
        val actions = mutableListOf<Int>()
        // Records the action extra of each DFU broadcast, -1 when it has none, from the local
        // broadcast manager.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                actions += intent.getIntExtra("no.nordicsemi.android.dfu.extra.EXTRA_ACTION", -1)
            }
        }, IntentFilter("no.nordicsemi.android.dfu.broadcast.BROADCAST_ACTION"))
        update.get().findViewById<View>(R.id.ivClose).performClick()
        idle(0)
        update.get().waitForFragment<CancelFirmwareUpdateDialog>().dialog!!.onBackPressed()
        idle(0)
        // Exactly two broadcasts are expected, 0 from the close click and then 1 from the back
        // press, in that order.
        assertEquals(listOf(0, 1), actions)
        val title = update.get().findViewById<TextView>(R.id.tvTitle)
        waitRunning {
            // completeDownloads runs on every check, because the firmware file may be enqueued
            // only after the screen opened.
            completeDownloads()
            title.text == app.getString(R.string.update_firmware_completed_title)
        }
        // Afterwards dfuTarget() is null and the peripheral holds the 2.1.0 bytes.
        assertTrue(blaster.dfuTarget() == null && blaster.firmware.contentEquals(byteArrayOf(2, 1, 0)))
    }
}

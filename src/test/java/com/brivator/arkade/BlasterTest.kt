package com.brivator.arkade

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivator.arkade.data.local.shared.SharedProvider
import com.brivator.arkade.services.blaster.model.BlasterModel
import com.brivator.arkade.ui.screens.app.AppActivity
import com.brivator.arkade.ui.screens.blaster.blaster.BlasterFragment
import com.brivator.arkade.ui.screens.blaster.holder.BlasterHolderFragment
import com.brivator.arkade.ui.screens.blaster.settings_v1.BlasterV1SettingsFragment
import com.brivator.arkade.ui.screens.blaster.settings_v2_extra.BlasterV2SettingsExtraFragment
import com.brivator.arkade.ui.screens.pairing.PairingActivity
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

/**
 * The Blaster tab's jobs (J21-J28) from the app's start, with the blaster stand-in
 * (stub.blaster.BlasterPeripheral) on Robolectric's Bluetooth shadows and the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BlasterTest {

    @get:Rule
    val backend = BackendRule()

    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = GlobalContext.get().koin.get<SharedProvider>()
    private val host = SystemHost()
    private val blasters = mutableListOf<BlasterPeripheral>()

    @Before
    fun bluetoothOn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun blastersOff() {
        blasters.forEach { it.stop() }
    }

    private fun blaster(version: Int, address: String) =
        BlasterPeripheral.start(version, address).also { blasters += it }

    /** Runs the started services while waiting. */
    private fun waitRunning(condition: () -> Boolean) = waitFor {
        host.runServices()
        condition()
    }

    /** From the main screen's Blaster tab, opens pairing and picks the blaster from the list. */
    private fun pair(blaster: BlasterPeripheral): AppActivity {
        val activity = continueToMain()
        activity.waitForFragment<BlasterHolderFragment>().requireView().findViewById<View>(R.id.btPairing).performClick()
        val pairing = host.open(PairingActivity::class.java)
        val list = pairing.get().findViewById<RecyclerView>(R.id.rvDevices)
        var row: View? = null
        waitRunning {
            row = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tvName).text == blaster.name }
            row != null
        }
        row!!.performClick()
        waitRunning { pairing.get().isFinishing }
        host.close(pairing)
        return activity
    }

    @Test
    fun pairV2BlasterFromBlasterTab() {
        val blaster = blaster(2, "C0:FF:EE:00:00:02")
        val activity = pair(blaster)

        val page = activity.waitForFragment<BlasterV2SettingsExtraFragment>()
        assertTrue(activity.waitForFragment<BlasterFragment>().isVisible)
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
        waitRunning { (prefs.pairedBlaster as? BlasterModel.BlasterV1)?.fmVersion == 3 }
        assertEquals(blaster.name, page.requireView().findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.ivScan).visibility)

        page.requireView().findViewById<View>(R.id.btUnpair).performClick()
        waitRunning { !blaster.isConnected() }
        activity.waitForFragment<BlasterHolderFragment>()
        assertNull(prefs.pairedBlaster)
        assertFalse(blaster.isConnected())
    }
}

/*
 * Runs the Link tab's PC-connection flows under Robolectric against a LinkHost on the app's fixed
 * ports and a backend from BackendRule. LinkHostRule owns the host and every activity a test
 * builds. Tests start the host, open the tab with openLinkTab, and reach LinkSettingsFragment
 * through the search screen or connectByIp. They then assert on the commands, stream settings and
 * input datagrams the host recorded, on view state, and on ControlServerManager's live data.
 * Activities the app asks for are built by startNext from the queued intent and tracked, so that
 * end and the rule's after can take them down; waiting goes through until, which advances the main
 * looper's clock while it polls.
 */
package com.brivator.arkade

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.brivator.arkade.data.link.commands.ResolutionType
import com.brivator.arkade.data.link.commands.SetStreamSettingsCommand
import com.brivator.arkade.data.link.controlserver.ControlServerManager
import com.brivator.arkade.data.link.controlserver.LinkConstants
import com.brivator.arkade.data.local.shared.SharedProvider
import com.brivator.arkade.services.blaster.model.BlasterModel
import com.brivator.arkade.ui.dialogs.link_override_control.LinkOverrideControlDialog
import com.brivator.arkade.ui.dialogs.radio_list.RadioListDialog
import com.brivator.arkade.ui.screens.app.AppActivity
import com.brivator.arkade.ui.screens.link.connect.LinkConnectActivity
import com.brivator.arkade.ui.screens.link.holder.LinkHolderFragment
import com.brivator.arkade.ui.screens.link.search.LinkSearchActivity
import com.brivator.arkade.ui.screens.link.settings.LinkSettingsFragment
import com.brivator.arkade.ui.screens.link.settings.LinkSettingsViewModel
import com.brivator.arkade.ui.screens.link.stream.StreamLinkActivity
import com.brivator.arkade.ui.screens.link.stream.StreamLinkAudioViewModel
import com.brivator.arkade.ui.screens.link.stream.StreamLinkViewModel
import com.brivator.arkade.utils.Resource
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stub.blaster.BlasterPeripheral
import stub.linkhost.LinkHost
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.time.Duration

/**
 * The PC link host stand-in on the app's fixed ports for one test, and the activities the test
 * started; after the test the activities are destroyed (closing their sockets) and the host stops.
 */
class LinkHostRule : ExternalResource() {
    /**
     * Set by start and cleared by stopHost, so it is null before a start and after a stop.
     */
    var host: LinkHost? = null
        private set
    /**
     * Held in creation order; after ends them in reverse, newest first.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /** Starts the host; without a beacon the PC is found only by its typed address. */
    fun start(beacon: Boolean = true): LinkHost = (if (beacon) LinkHost.start() else LinkHost.start(
        0, URI(LinkConstants.generateControlServerUrl("127.0.0.1")).port, LinkConstants.INPUT_SERVER_TARGET_PORT,
        LinkConstants.VIDEO_TARGET_PORT, LinkConstants.AUDIO_TARGET_PORT
    )).also { host = it }

    fun stopHost() {
        // Tests also call this partway through, to make the app lose the PC; clearing host keeps
        // after from stopping it twice.
        host?.stop()
        host = null
    }

    /** Creates the activity of type T that the app last asked to start, as Android would. */
    inline fun <reified T : Activity> startNext(): T {
        // Robolectric only queues the intents the app starts, so this method builds the activity
        // itself.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + 10_000
        var intent = app.nextStartedActivity
        // Intents for other activity types are discarded; the test sleeps and advances the looper
        // only when the queue is empty.
        while (intent?.component?.className != T::class.java.name && System.currentTimeMillis() < deadline) {
            if (intent == null) {
                Thread.sleep(50)
                // A sleep in real time plus 100 ms of looper time gives both background threads
                // and delayed posts a chance to start the activity.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            intent = app.nextStartedActivity
        }
        assertNotNull("${T::class.java.simpleName} was not started", intent)
        // The controller is tracked so that after can destroy the activity and close its sockets
        // if the test does not.
        return track(Robolectric.buildActivity(T::class.java, intent).setup()).get()
    }

    fun <T : Activity> track(controller: ActivityController<T>) = controller.also { controllers += it }

    /** Ends a finished activity the way Android does: pause, stop, destroy. */
    fun end(activity: Activity) {
        // first throws for an activity that was not built through track, or one that was already
        // ended.
        val controller = controllers.first { it.get() === activity }
        // Removed before its lifecycle runs, so that after does not end it a second time.
        controllers -= controller
        // Each step runs in runCatching, so a step that fails, for example pausing an activity
        // that is already paused, does not skip stop or destroy.
        listOf({ controller.pause() }, { controller.stop() }, { controller.destroy() }).forEach { runCatching(it) }
    }

    override fun after() {
        // Activities are ended before the host stops, so their connections close while the PC side
        // is still up.
        controllers.reversed().map { it.get() }.forEach(::end)
        stopHost()
    }
}

/**
 * The PC link jobs of the Link tab against the link host stand-in (stubs/linkhost) and the
 * backend stand-in, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LinkTest {

    /**
     * Not annotated itself; these rules run only through the RuleChain below.
     */
    val backend = BackendRule()
    val link = LinkHostRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(link)

    companion object {
        // Kept in the companion so it outlives each test instance; only the first openLinkTab in
        // the class does the throwaway start.
        private var warmedUp = false
    }

    private val koin get() = GlobalContext.get().koin
    /**
     * Resolved on each access, like koin, so it reads the manager of the current test's context.
     */
    private val csm get() = koin.get<ControlServerManager>()

    @Test
    fun findsThePcByItsBeaconAndConnects() {
        // With the beacon on, the PC appears in the search list without a typed address.
        val host = link.start()
        val main = openLinkTab()
        val search = openSearch(main)
        val list = search.binding.hostRecyclerView
        until { list.childCount > 0 }
        // Each row shows the host's name and then its address.
        assertEquals(listOf(host.hostName, "127.0.0.1"), visibleTexts(list.getChildAt(0)))
        list.getChildAt(0).performClick()

        until { search.isFinishing }
        val settings = main.waitForFragment<LinkSettingsFragment>()
        until { settings.binding.tvIp.text == "127.0.0.1" }
        // The handshake order is fixed: protocol versions are read and set before the connection
        // request, and the software version is asked after it.
        assertEquals(
            listOf("get-protocol-versions", "set-protocol-version", "connection-request", "get-sw-version"),
            host.receivedCommands.take(4)
        )
        until { "ping" in host.receivedCommands } // 6 s after the PC accepted
    }

    @Test
    fun connectsByTypedAddress() {
        // Without a beacon the search list stays empty, so the manual path is the only way in.
        val host = link.start(beacon = false)
        val settings = connectByIp(openLinkTab())
        assertEquals("127.0.0.1", settings.binding.tvIp.text)
        assertTrue("connection-request" in host.receivedCommands)
    }

    @Test
    fun setsBitrateResolutionMuteAndCursor() {
        val host = link.start(beacon = false)
        val settings = connectByIp(openLinkTab())
        // Example: the slider maps to 100 + 49 × progress kbps, so 50 gives 2550, which is shown
        // as "2.5 Mbps" and sent as enc-video-bitrate.
        settings.binding.sbBitrate.progress = 50
        until { settings.binding.tvBitrateValue.text == "2.5 Mbps" }
        until { host.lastStreamSettings?.contains("\"enc-video-bitrate\":2550") == true }

        settings.binding.clResolution.performClick()
        val dialog = waitForDialog<RadioListDialog>(settings)
        (dialog.binding.rgList.getChildAt(ResolutionType.LOW.ordinal) as RadioButton).isChecked = true
        dialog.binding.btOk.performClick()
        until { settings.binding.tvScreenResolutionValue.text == "LOW" }
        until { host.lastStreamSettings?.contains("\"screen-resolution\":40") == true }
        val prefs = koin.get<SharedProvider>()
        // The chosen bitrate slider position and resolution are persisted in SharedProvider, not
        // only sent to the host.
        assertEquals(50, prefs.linkVideoBitrateProgress)
        assertEquals(ResolutionType.LOW, prefs.linkScreenResolution)

        settings.binding.muteAudioSwitch.isChecked = false
        settings.binding.captureCursorSwitch.isChecked = true
        settings.binding.btStart.performClick()
        // Start sends the current values again in its own parameters, with audio port 5001 and the
        // cursor flag.
        until { host.lastStreamStartParams != null }
        val params = JsonParser.parseString(host.lastStreamStartParams).asJsonObject
        assertEquals(2550, params["enc-video-bitrate"].asInt)
        assertEquals(40, params["screen-resolution"].asInt)
        assertEquals(5001, params["audio-port"].asInt)
        assertTrue(params["capture-cursor"].asBoolean)
        // Unmuted, the stream screen plays the audio too.
        val stream = link.startNext<StreamLinkActivity>()
        // Reflection reaches the screen's non-public getter; an unmuted stream must have created
        // its audio player.
        assertNotNull(stream.call<StreamLinkAudioViewModel>("getAudioViewModel").exoPlayerInstance)
    }

    @Test
    fun playsAPcGameWithTheBlasterAsInput() {
        val host = link.start(beacon = false)
        val blaster = rememberedBlaster()
        // Only index 1 of each array matters below: primary 5 and secondary 7 become
        // "reaction":[5,7] in the input mappings.
        blaster.bindings = ByteArray(18).also { it[0] = 4; it[1] = 5 }
        blaster.secondaryBindings = ByteArray(18).also { it[1] = 7 }
        val system = SystemHost()
        // There is no @After in this class for these objects, so finally shuts them down even when
        // an assertion fails.
        try {
            playWith(blaster, system, host)
        } finally {
            system.shutDown()
            blaster.stop()
        }
    }

    private fun playWith(blaster: BlasterPeripheral, system: SystemHost, host: LinkHost) {
        val main = openLinkTab()
        // The blaster must be connected before the PC link, so that its bindings are known when
        // the stream starts.
        system.waitForConnection(blaster)
        val settings = connectByIp(main)

        val stream = startStream(settings, host)
        assertTrue(host.lastInputMappings!!.contains("\"reaction\":[5,7]"))
        // The input mappings are sent just before the stream-start command.
        assertEquals(listOf("set-user-input-mappings", "stream-start-2"), host.receivedCommands.takeLast(2))
        assertNotNull(stream.call<StreamLinkViewModel>("getViewModel").exoPlayerInstance)
        assertTrue(stream.findViewById<View>(R.id.surfaceView).isShown)

        // The blaster's IMU and button notifications go on to the PC.
        blaster.sendImu(byteArrayOf(10, 20, 30))
        // The app forwards the payload unchanged and adds LinkConstants.IMU_TYPE_BYTE at the end,
        // so three bytes arrive as four.
        until { host.lastInputDatagram?.contentEquals(byteArrayOf(10, 20, 30, LinkConstants.IMU_TYPE_BYTE)) == true }
        blaster.sendButtons(byteArrayOf(1, 2))
        // Button notifications get BTN_TYPE_BYTE appended in the same way.
        until { host.lastInputDatagram?.contentEquals(byteArrayOf(1, 2, LinkConstants.BTN_TYPE_BYTE)) == true }

        stream.binding.closeImageView.performClick()
        assertTrue(stream.isFinishing)
        // Closing only finishes the activity; end runs pause, stop and destroy, after which the
        // host sees stream-stop and Start is enabled again.
        link.end(stream)
        until { !host.isStreaming && settings.binding.btStart.isEnabled }
        assertEquals("stream-stop", host.receivedCommands.last())
    }

    @Test
    fun disconnects() {
        link.start(beacon = false)
        val main = openLinkTab()
        connectByIp(main).binding.tvDisconnect.performClick()
        main.waitForFragment<LinkHolderFragment>()
        assertEquals(false, csm.isLinkConnectedLiveData.value?.data)
    }

    @Test
    fun warnsOfANewerDesktopAppAndOldBlasterFirmware() {
        val host = link.start(beacon = false)
        // Example: a desktop at 2.3.0 against the offered 2.4.0 shows the new-version warning.
        host.setDesktopVersion("2.3.0") // the backend stand-in offers 2.4.0
        // Firmware 1.2.0 is below 1.2.1, which also shows the blaster update view.
        pairBlaster(BlasterModel.BlasterV2("Blaster", "00:11", 1, 2, 0))
        val main = openLinkTab()
        val settings = connectByIp(main)
        until { settings.binding.warningView.isShown }
        assertEquals(main.getString(R.string.available_new_desktop_app_version), settings.binding.tvWarning.text)
        assertTrue(settings.binding.updateBlasterView.isShown)
        // The warning also puts a badge on the Link tab of the bottom navigation.
        until { main.findViewById<TextView>(R.id.tvCount)?.isShown == true } // badge on the Link tab
        // These warnings are advisory: Start stays enabled, unlike on a protocol mismatch.
        assertTrue(settings.binding.btStart.isEnabled)

        settings.binding.ivWarningClose.performClick()
        until { !settings.binding.warningView.isShown }
        // Closing the warning removes the tab badge too.
        assertTrue(main.findViewById<TextView>(R.id.tvCount)?.isShown != true)
    }

    /** The next PC's warnings are its own: after an outdated desktop, a host with newer protocols asks to update this app. */
    @Test
    fun theNextPcGetsItsOwnWarning() {
        val host = link.start(beacon = false)
        host.setDesktopVersion("2.3.9")
        val main = openLinkTab()
        val first = connectByIp(main)
        // The first PC gets the outdated-desktop warning before the test disconnects.
        until { first.binding.tvWarning.text == main.getString(R.string.available_new_desktop_app_version) }
        first.binding.tvDisconnect.performClick()
        main.waitForFragment<LinkHolderFragment>()

        // The same host now offers 1.4 and 2.0, which gives the text asking to update this app.
        host.setProtocolVersions(1.4, 2.0)
        val next = connectByIp(main)
        val text = main.getString(R.string.unsupported_protocol_text_low)
        until { next.binding.warningView.isShown && next.binding.tvWarning.text == text }
        // After two more idle steps the text must still be the protocol warning, so no warning
        // left over from the first PC replaces it.
        idle(2)
        assertEquals(text, next.binding.tvWarning.text)
    }

    @Test
    fun beaconsListEachNamedPcOnce() {
        // No host is started; beacons are sent by hand from two loopback addresses.
        val main = openLinkTab()
        val search = openSearch(main)
        assertEquals(main.getString(R.string.link_searching_title), search.binding.tvTitle.text)
        val list = search.binding.hostRecyclerView
        // Two PCs: beacons from 127.0.0.1 and 127.0.0.2, each sent again until the screen lists it.
        fun beacons(from: String, vararg texts: String, rows: Int) =
            DatagramSocket(InetSocketAddress(from, 0)).use { socket ->
                until {
                    for (bytes in texts.map { it.toByteArray() }) {
                        // Packets are sent again on every poll, because UDP delivery before the
                        // screen listens is not guaranteed.
                        socket.send(DatagramPacket(bytes, bytes.size, InetAddress.getLoopbackAddress(), LinkConstants.BEACON_TARGET_PORT))
                    }
                    list.childCount == rows
                }
            }
        // "hello" has no prefix and lists nothing, and the repeated "Desk A" beacon must still
        // give a single row.
        beacons("127.0.0.1", "hello", "--Arkade--Desk A", "--Arkade--Desk A", rows = 1)
        // The leading space, newline and NUL must be trimmed away, since the row shows "Desk B".
        beacons("127.0.0.2", " --Arkade--Desk B\n\u0000", rows = 2)
        idle(1)
        assertEquals(
            listOf(listOf("Desk A", "127.0.0.1"), listOf("Desk B", "127.0.0.2")),
            (0 until 2).map { visibleTexts(list.getChildAt(it)) }
        )
        assertEquals(main.getString(R.string.link_search_found_computers_title), search.binding.tvTitle.text)
        // Once computers are found, the title changes and the manual-connect button is hidden.
        assertFalse(search.binding.btnManualConnect.isShown)
    }

    /** The host's protocol list decides which side must update; the controls stay disabled. */
    @Test
    fun aProtocolMismatchEitherWayDisablesTheControls() {
        val host = link.start(beacon = false)
        val main = openLinkTab()
        // The host's version list decides the message: offering 1.0 gives text_high, and offering
        // 1.2 gives text_low.
        for ((versions, text) in listOf(
            1.0 to R.string.unsupported_protocol_text_high,
            1.2 to R.string.unsupported_protocol_text_low,
        )) {
            host.setProtocolVersions(versions)
            val settings = connectByIp(main)
            until { settings.binding.warningView.isShown && settings.binding.tvWarning.text == main.getString(text) }
            assertFalse(settings.binding.btStart.isEnabled)
            assertFalse(settings.binding.sbBitrate.isEnabled)
            // On a mismatch the app stops after the version exchange and never sends a connection
            // request.
            assertFalse("connection-request" in host.receivedCommands)
            settings.binding.tvDisconnect.performClick()
            // Disconnecting brings the holder back, so the next pass connects afresh.
            main.waitForFragment<LinkHolderFragment>()
        }
    }

    @Test
    fun aRejectedRequestShowsTheRejectDialogAndAnUnansweredOneKeepsWaiting() {
        val host = link.start()
        // The beacon is on, so the host is picked from the search list here rather than by typed
        // address.
        host.setAcceptConnections(false)
        val main = openLinkTab()
        val search = openSearch(main)
        until { search.binding.hostRecyclerView.childCount > 0 }
        search.binding.hostRecyclerView.getChildAt(0).performClick()
        until { dialogTexts().contains(main.getString(R.string.сonnection_rejected)) }
        // A rejection sets the connected state to false, and the search screen stays open for
        // another try.
        until { csm.isLinkConnectedLiveData.value?.data == false }
        assertFalse(search.isFinishing)

        // No answer: the request waits (the 30 s timeout is a coroutine delay on Dispatchers.IO,
        // real time, so it is not waited for here).
        host.setAnswerConnectionRequests(false)
        host.setAcceptConnections(true)
        search.binding.hostRecyclerView.getChildAt(0).performClick()
        // The second request is counted to know it arrived; the host just never answers it.
        until { host.receivedCommands.count { it == "connection-request" } == 2 }
        idle(3)
        // Without an answer the state stays LOADING, and the screen stays open.
        assertEquals(Resource.ResourceState.LOADING, csm.isLinkConnectedLiveData.value?.status)
        assertFalse(search.isFinishing)
    }

    @Test
    fun aLostConnectionIsReportedThenTheTabOffersToConnectAgain() {
        link.start(beacon = false)
        val main = openLinkTab()
        connectByIp(main)
        // Stopping the host mid-session is what makes the app report the lost connection.
        link.stopHost()
        until { dialogTexts().contains(main.getString(R.string.сonnection_was_lost)) }
        main.waitForFragment<LinkSettingsFragment>()
        // The lost dialog may be shown more than once; OK on each.
        until {
            val lost = main.getString(R.string.сonnection_was_lost)
            // The dialog can come back on later polls, so OK is tapped each time it shows until
            // the holder fragment returns.
            if (lost in dialogTexts()) tapOk(lost)
            shownFragments(main.supportFragmentManager).any { it is LinkHolderFragment }
        }
    }

    @Test
    fun anotherPhoneTakesTheSessionOverAndOverrideControlTakesItBack() {
        val host = link.start(beacon = false)
        val main = openLinkTab()
        val settings = connectByIp(main)
        val stream = startStream(settings, host)

        // The session moves to another user, which ends the stream screen on its own.
        host.takeOverByAnotherUser()
        until { stream.isFinishing }
        link.end(stream)
        until { dialogTexts().contains(main.getString(R.string.override_session_by_another_user)) }
        tapOk(main.getString(R.string.override_session_by_another_user))

        // Starting again while the other phone holds it offers to take control.
        until { settings.binding.btStart.isEnabled }
        settings.binding.btStart.performClick()
        // While another phone holds the session, Start opens the override dialog instead of
        // starting at once.
        val dialog = waitForDialog<LinkOverrideControlDialog>(settings)
        dialog.binding.tvContinue.performClick()
        until { host.isStreaming }
        // Continuing sends override-control before the stream starts again.
        assertTrue("override-control" in host.receivedCommands)
        link.startNext<StreamLinkActivity>()
    }

    /** Slider 0-100 % to 100-5000 kbps (integer arithmetic); resolutions as screen percentages. */
    @Test
    fun bitrateAndResolutionMapping() {
        val viewModel = koin.get<LinkSettingsViewModel>()
        // An observer is attached so the derived bitrate value is computed at all; the idle then
        // delivers the first value.
        viewModel.bitrateLiveData.observeForever { }
        shadowOf(Looper.getMainLooper()).idle()
        // Example: 37 gives 100 + 49 × 37 = 1913; the ends 0 and 100 give 100 and 5000.
        for ((progress, kbps) in listOf(0 to 100, 37 to 1913, 100 to 5000)) {
            viewModel.bitrateProgressLiveData.setValue(progress)
            assertEquals(kbps, viewModel.bitrateLiveData.value)
        }
        val percents = ResolutionType.values().map {
            // Each resolution's percentValue is read back from the JSON the settings command
            // sends.
            JsonParser.parseString(SetStreamSettingsCommand(1000, it.percentValue).sendAsText())
                .asJsonObject["params"].asJsonObject["screen-resolution"].asInt
        }
        assertEquals(listOf(40, 60, 80, 100), percents)
    }

    /** The update prompt shows only for a connected V2 blaster whose firmware is below 1.2.1. */
    @Test
    fun blasterFirmwareBelow121AsksForAnUpdate() {
        val viewModel = koin.get<LinkSettingsViewModel>()
        viewModel.needUpdateBlasterLiveData.observeForever { }
        val connected = koin.get<MutableLiveData<Boolean>>(named("DI_DEVICE_CONNECTED"))
        fun needs(blaster: BlasterModel, isConnected: Boolean = true): Boolean {
            // The connection flag and the pairing are both set, followed by an idle, before the
            // derived value is read.
            connected.value = isConnected
            koin.get<SharedProvider>().pairedBlaster = blaster
            shadowOf(Looper.getMainLooper()).idle()
            return viewModel.needUpdateBlasterLiveData.value == true
        }
        // The cases are: V2 1.2.0 and 1.1.9 ask; 1.2.1, 2.0.0, a V1, and a disconnected V2 at
        // 1.2.0 do not.
        assertTrue(needs(BlasterModel.BlasterV2("B", "A", 1, 2, 0)))
        assertTrue(needs(BlasterModel.BlasterV2("B", "A", 1, 1, 9)))
        assertFalse(needs(BlasterModel.BlasterV2("B", "A", 1, 2, 1)))
        assertFalse(needs(BlasterModel.BlasterV2("B", "A", 2, 0, 0)))
        assertFalse(needs(BlasterModel.BlasterV1("B", "A", 1)))
        assertFalse(needs(BlasterModel.BlasterV2("B", "A", 1, 2, 0), isConnected = false))
    }

    // --- helpers

    private fun openLinkTab(): AppActivity {
        if (!warmedUp) {
            // A JVM's first activity starts slowly (class loading), which can outlast the splash's
            // 1.5 s real-time delay that startToWelcome checks for; one throwaway start loads it all.
            warmedUp = true
            // The warm-up activity is tracked and ended at once, so it holds no sockets during the
            // test.
            link.end(link.track(Robolectric.buildActivity(AppActivity::class.java).setup()).get())
        }
        // No token is set in these tests, so the signed-out start is used.
        val main = continueToMain()
        selectTab(main, R.id.navigation_link)
        // The holder fragment is the tab's unconnected state; every helper below starts from it.
        main.waitForFragment<LinkHolderFragment>()
        return main
    }

    private fun openSearch(main: AppActivity): LinkSearchActivity {
        main.waitForFragment<LinkHolderFragment>().binding.btConnect.performClick()
        // The Connect button starts LinkSearchActivity, which startNext builds.
        return link.startNext()
    }

    /** Search, "connect manually", 127.0.0.1, continue: returns the settings the Link tab then shows. */
    private fun connectByIp(main: AppActivity): LinkSettingsFragment {
        val search = openSearch(main)
        search.binding.btnManualConnect.performClick()
        val connect = link.startNext<LinkConnectActivity>()
        // Continue stays disabled until all four address fields are filled.
        assertFalse(connect.binding.btContinue.isEnabled)
        listOf(R.id.etIp1 to "127", R.id.etIp2 to "0", R.id.etIp3 to "0", R.id.etIp4 to "1")
            .forEach { (id, part) -> connect.findViewById<EditText>(id).setText(part) }
        until { connect.binding.btContinue.isEnabled }
        connect.binding.btContinue.performClick()
        // Continuing finishes both the connect and the search screens; the test then ends them
        // explicitly, since no one else runs their lifecycle.
        until { connect.isFinishing && search.isFinishing }
        link.end(connect)
        link.end(search)
        val settings = main.waitForFragment<LinkSettingsFragment>()
        // Either Start is enabled or the warning is shown, so mismatch tests, where Start stays
        // disabled, can still use this helper.
        until { settings.binding.btStart.isEnabled || settings.binding.warningView.isShown }
        return settings
    }

    private fun startStream(settings: LinkSettingsFragment, host: LinkHost): StreamLinkActivity {
        settings.binding.btStart.performClick()
        // The stream screen is started only after the host reports it is streaming.
        until { host.isStreaming }
        return link.startNext()
    }

    private fun pairBlaster(blaster: BlasterModel) {
        koin.get<SharedProvider>().pairedBlaster = blaster
        // Pairing and the connected flag together make the app treat the blaster as connected.
        koin.get<MutableLiveData<Boolean>>(named("DI_DEVICE_CONNECTED")).value = true
    }


    /** A screen's own (non-public) view model getter. */
    private inline fun <reified V> Any.call(getter: String): V =
        javaClass.getDeclaredMethod(getter).apply { isAccessible = true }.invoke(this) as V

    private inline fun <reified T : androidx.fragment.app.Fragment> waitForDialog(settings: LinkSettingsFragment): T {
        // The dialog is looked for in the settings fragment's parent manager, and it counts only
        // once its view exists.
        until { settings.parentFragmentManager.fragments.any { it is T && it.view != null } }
        return settings.parentFragmentManager.fragments.filterIsInstance<T>().first()
    }

    /** Taps OK on the shown dialog with this text. */
    private fun tapOk(text: String) = ShadowDialog.getShownDialogs()
        .first { it.isShowing && text in visibleTexts(it.window!!.decorView) }.findViewById<View>(R.id.tvOk).performClick()

    private fun dialogTexts(): List<String> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { visibleTexts(it.window!!.decorView) }

    /** Like waitFor, but also moves the main looper's clock on, for debounces and delayed posts. */
    private fun until(condition: () -> Boolean) {
        // Gives up after 12 s; the final assert evaluates the condition once more, so a late
        // success still passes.
        val deadline = System.currentTimeMillis() + 12_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue(condition())
    }
}

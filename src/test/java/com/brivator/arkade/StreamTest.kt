/*
 * Drives the Stream tab end to end under Robolectric: each test opens the settings screen from the
 * tab, connects accounts by handing a redirect URL to the OAuth dialog's WebViewClient, picks the
 * installed game and starts the stream. Host runs the services the app starts and reads the stream
 * URL from them, answers the screen-capture request and reads the overlay windows from the window
 * manager. An RtmpListener on port 1935 records the paths and connections the app opens. setUp
 * creates the listener, grants the permissions and installs the game before every test, and
 * tearDown stops what it started.
 */
package com.brivator.arkade

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.PopupMenu
import android.widget.TextView
import androidx.camera.view.CameraView
import com.brivator.arkade.data.DataManager
import com.brivator.arkade.data.local.shared.SharedProvider
import com.brivator.arkade.data.local.stream_settings.StreamCameraSettings
import com.brivator.arkade.data.local.stream_settings.StreamCameraSizeSettings
import com.brivator.arkade.data.local.stream_settings.StreamVideoQuality
import com.brivator.arkade.services.stream.StreamListener
import com.brivator.arkade.services.stream.StreamListener.StreamState
import com.brivator.arkade.services.stream.StreamServiceImpl
import com.brivator.arkade.ui.dialogs.link.LinkDialog
import com.brivator.arkade.ui.screens.app.AppActivity
import com.brivator.arkade.ui.screens.applications.ApplicationsListActivity
import com.brivator.arkade.ui.screens.stream.StreamFragment
import com.brivator.arkade.ui.screens.stream.overlay.OverlayStreamSettingsDialogActivity
import com.brivator.arkade.ui.screens.stream.settings.StreamSettingsActivity
import com.brivator.arkade.ui.screens.stream.start.StartStreamActivity
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import stub.backend.RtmpListener
import stub.blaster.BlasterPeripheral

/**
 * installGame installs this package and label, chooseGame finds the row by the label, and the
 * tests expect the package to be launched and stored as prefs.streamApplication.
 */
private const val GAME_PACKAGE = "com.example.skyracer"
private const val GAME_LABEL = "Sky Racer"
/**
 * The token travels in the URL fragment, which matches the response_type "token" that
 * connectTwitchAccount asserts on the page loaded before it.
 */
private const val TWITCH_REDIRECT = "http://localhost/#access_token=twitch-token-1&scope=user_read&token_type=bearer"
/**
 * The code travels as a query parameter, which matches the response_type "code" that
 * connectYoutubeAccount asserts.
 */
private const val YOUTUBE_REDIRECT = "http://localhost/?code=4/youtube-code-1&scope=https://www.googleapis.com/auth/youtube"

/**
 * The Stream tab: set-up, Twitch and YouTube accounts through their OAuth redirects,
 * stream options, going live by RTMP to the RtmpListener stand-in on 127.0.0.1:1935, the floating
 * overlay controls and the blaster's logo button. Android's part (starting the services and
 * activities the app asks for, the screen-capture consent) is played by [Host].
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StreamTest {

    /**
     * signIn registers its user on backend.server.
     */
    @get:Rule
    val backend = BackendRule()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so SharedProvider is resolved from Koin on each read and is never cached
     * across the Koin graphs of different tests.
     */
    private val prefs get() = GlobalContext.get().koin.get<SharedProvider>()
    /**
     * The LiveData's current value is read on each access, and it is null until a state is posted,
     * so equality checks against a StreamState fail until then.
     */
    private val streamState get() = GlobalContext.get().koin.get<StreamListener>().ldStreamState.value
    private val host = Host()
    private lateinit var rtmp: RtmpListener
    /**
     * Only the blaster tests set this field, so tearDown stops it through ?. and skips it for
     * every other test.
     */
    private var blaster: BlasterPeripheral? = null

    @Before
    fun setUp() {
        rtmp = RtmpListener.start(1935)
        // What the user allows when the app asks: drawing over other apps, microphone, camera.
        ShadowSettings.setCanDrawOverlays(true)
        // The permissions are granted before any screen opens, so the microphone and camera
        // options never wait on a runtime prompt.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        // The game is installed before each test, so the application list and the launch check can
        // find it.
        installGame()
    }

    @After
    fun tearDown() {
        // The host shuts down first, then the optional blaster, then the RTMP listener, which may
        // be a second instance created during the test.
        host.shutDown()
        blaster?.stop()
        rtmp.stop()
    }

    @Test
    fun signedInUserOpensTheStreamSetUp() {
        val settings = openSettings()
        val texts = visibleTexts(settings.window.decorView)
        assertTrue(texts.containsAll(listOf(str(R.string.stream_settings_connect_twitch), str(R.string.stream_settings_connect_youtube))))
        assertTrue(texts.contains(str(R.string.stream_settings_choose_game)))
        // With no game chosen and no account connected, the stream button stays disabled.
        assertFalse(settings.view(R.id.btStream).isEnabled)
    }

    @Test
    fun connectTwitchAccount() {
        val settings = openSettings()
        // connect returns the URL the dialog loaded before the redirect, so these checks are made
        // on the OAuth request page.
        val page = Uri.parse(connect(settings, R.id.clTwitchHolder, TWITCH_REDIRECT))
        assertEquals("id.twitch.tv", page.host)
        assertEquals("token", page.getQueryParameter("response_type"))
        assertEquals("user_read channel_read channel_editor channel_stream", page.getQueryParameter("scope"))
        // The name shown must equal the profile stored after the redirect, and !! fails the test
        // if no Twitch profile was stored.
        assertEquals(prefs.twitchProfile!!.name, settings.text(R.id.tvTwitchName))
        // The connect holder hides once the account is connected.
        assertFalse(settings.view(R.id.clTwitchHolder).isShown)
    }

    @Test
    fun connectYoutubeAccount() {
        val settings = openSettings()
        val page = Uri.parse(connect(settings, R.id.clYoutubeHolder, YOUTUBE_REDIRECT))
        assertEquals("accounts.google.com", page.host)
        assertEquals("code", page.getQueryParameter("response_type"))
        assertTrue(settings.text(R.id.tvYoutubeName).startsWith("youtube_"))
        // The only account is the one streamed to.
        assertTrue(settings.checked(R.id.rbYoutube))
    }

    @Test
    fun disconnectAccount() {
        val settings = openSettings()
        connect(settings, R.id.clTwitchHolder, TWITCH_REDIRECT)
        // The logout icon exists only on the connected account's row.
        settings.view(R.id.ivTwitchLogout).performClick()
        waitFor { settings.view(R.id.clTwitchHolder).isShown }
        assertFalse(settings.view(R.id.clTwitch).isShown)
        // Opened again, the screen finds no Twitch account at the backend.
        settings.finish()
        // signIn = false keeps the token already stored in prefs, so the screen opens for the same
        // user without registering again.
        val again = openSettings(signIn = false)
        idle(1)
        assertTrue(again.view(R.id.clTwitchHolder).isShown)
    }

    @Test
    fun configureTheStream() {
        val settings = openSettings()
        chooseGame(settings)
        // The check at the end expects the microphone to be on after this single toggle.
        settings.view(R.id.swMicrophone).performClick()
        settings.view(R.id.clCamera).performClick()
        choose(str(R.string.stream_camera_front))
        // The camera size row only appears after a camera is chosen, hence the wait.
        waitFor { settings.view(R.id.clCameraSize).isShown }
        settings.view(R.id.clCameraSize).performClick()
        choose(str(R.string.stream_camera_size_large))
        settings.view(R.id.clVideoQuality).performClick()
        // The quality item is matched by the literal title "1080p", which is then expected to be
        // stored as StreamVideoQuality.FULL_HD.
        choose("1080p")
        idle(1)

        val texts = visibleTexts(settings.window.decorView)
        assertTrue(texts.containsAll(listOf(GAME_LABEL, str(R.string.stream_camera_front), str(R.string.stream_camera_size_large), "1080p")))
        assertEquals(GAME_PACKAGE, prefs.streamApplication)
        assertTrue(prefs.streamMicrophone)
        assertEquals(StreamCameraSettings.FRONT, prefs.streamCameraSettings)
        assertEquals(StreamCameraSizeSettings.LARGE, prefs.streamCameraSizeSettings)
        assertEquals(StreamVideoQuality.FULL_HD, prefs.streamVideoQuality)
        // Removing the game leaves nothing to stream.
        settings.view(R.id.ivRemove).performClick()
        idle(1)
        assertEquals(str(R.string.stream_settings_choose_game), settings.text(R.id.tvGameName))
        assertFalse(settings.view(R.id.btStream).isEnabled)
    }

    /** Twitch: the ingest template with the account's stream key, after the channel title update. */
    @Test
    fun goLiveOnTwitch() {
        val settings = setUpTwitch()
        assertTrue(settings.view(R.id.btStream).isEnabled)
        settings.view(R.id.btStream).performClick()
        // This returns the EXTRA_STREAM_URL of the first StreamServiceImpl start made after the
        // click.
        val url = host.waitForStreamService()
        // The Twitch URL is the listener's app path followed by the stored profile's stream key.
        assertEquals("rtmp://127.0.0.1:1935/app/" + prefs.twitchProfile!!.streamKey, url)
        // Going live also launches the chosen game's activity.
        assertTrue(host.startedActivities().any { it.component?.packageName == GAME_PACKAGE })
        // Nothing reaches the RTMP listener until the screen capture is allowed.
        host.consent()
        waitFor { rtmp.paths().isNotEmpty() }
        // Exactly one connection path is recorded, and it equals the path of the URL handed to the
        // service.
        assertEquals(listOf(Uri.parse(url).path), rtmp.paths())
        waitFor { streamState == StreamState.CONNECTED }
        assertTrue(host.overlay(R.id.flArkade).isShown)
    }

    @Test
    fun controlTheStreamFromTheOverlay() {
        goLive(setUpTwitch())
        // A tap on the collapsed overlay button expands it and shows the toggle and menu buttons.
        host.overlay(R.id.flArkade).performClick()
        idle(1)
        assertTrue(host.overlay(R.id.flToggle).isShown && host.overlay(R.id.flMenu).isShown)
        // Microphone on, then stop and start again through the countdown.
        host.overlay(R.id.flMicrophone).performClick()
        idle(1)
        assertTrue(prefs.streamMicrophone)
        // The toggle stops the stream, and the wait requires the listener to have no open
        // connection left.
        host.overlay(R.id.flToggle).performClick()
        waitFor { streamState == StreamState.DISCONNECTED && rtmp.openConnections() == 0 }
        host.overlay(R.id.flToggle).performClick()
        // Restarting shows "3" straight away, before any time has passed.
        assertEquals("3", (host.overlay(R.id.tvCount) as TextView).text.toString())
        countdown()
        // Each restart asks for screen capture again, so consent is answered a second time.
        host.consent()
        waitFor { streamState == StreamState.CONNECTED && rtmp.openConnections() == 1 }

        // The settings dialog hides the overlay while it is open; its camera shows on OK.
        host.overlay(R.id.flMenu).performClick()
        // host.open takes the activity the menu click started, and runServices then lets the
        // overlay react to it.
        val dialog = host.open(OverlayStreamSettingsDialogActivity::class.java)
        host.runServices()
        idle(1)
        assertFalse(host.overlay(R.id.flArkade).isShown)
        dialog.get().view(R.id.clCamera).performClick()
        choose(str(R.string.stream_camera_back))
        dialog.get().view(R.id.tvOk).performClick()
        // Closing the dialog after OK is what brings the overlay back and adds the camera preview
        // window.
        host.close(dialog)
        idle(1)
        assertEquals(StreamCameraSettings.BACK, prefs.streamCameraSettings)
        assertTrue(host.overlayViews().any { it is CameraView })
        assertTrue(host.overlay(R.id.flArkade).isShown)

        // Dropped on the remove target, the overlay ends the stream and the service.
        dragToRemove(host.overlay(R.id.flArkade))
        // Ending the stream and the service goes through started services, so they are run before
        // the checks.
        host.runServices()
        idle(1)
        // No overlay window still holds the floating button after the drop.
        assertTrue(host.overlayViews().none { it.findViewById<View>(R.id.flArkade) != null })
        waitFor { rtmp.openConnections() == 0 && streamState == StreamState.DISCONNECTED }
    }

    /** The blaster's logo button (the stand-in's RX code 113) toggles the stream. */
    @Test
    fun logoButtonStartsAndStopsTheStream() {
        // The blaster is kept in the field as well, so tearDown stops it.
        val blaster = rememberedBlaster().also { this.blaster = it }
        // The settings screen is closed after set-up, so the stream starts from the blaster while
        // the stored choices stay in prefs.
        setUpTwitch().finish()
        // The logo button is pressed only once the app is connected to the blaster.
        host.waitForConnection(blaster)
        blaster.pressLogoButton()
        val url = host.waitForStreamService()
        assertEquals("rtmp://127.0.0.1:1935/app/" + prefs.twitchProfile!!.streamKey, url)
        host.consent()
        waitFor { streamState == StreamState.CONNECTED && rtmp.openConnections() == 1 }
        blaster.pressLogoButton()
        // runServices runs on every poll, before the connection count and the state are checked.
        waitFor { host.runServices(); rtmp.openConnections() == 0 && streamState == StreamState.DISCONNECTED }
        assertTrue(host.overlayViews().none { it.findViewById<View>(R.id.flArkade) != null })
    }

    /** Signed out, the tab offers the connect screen and the logo button asks to set up first. */
    @Test
    fun signedOutUserGetsTheConnectPrompt() {
        val blaster = rememberedBlaster().also { this.blaster = it }
        // No signIn here, so no auth token is stored and the tab shows its signed-out state.
        val main = continueToMain()
        host.waitForConnection(blaster)
        selectTab(main, R.id.navigation_stream)
        main.waitForFragment<StreamFragment>()
        assertFalse(main.findViewById<View>(R.id.clContent).isShown)
        main.findViewById<View>(R.id.tvConnect).performClick()
        waitFor { main.rootNavController().currentDestination?.id == R.id.connectAccountFragment }
        blaster.pressLogoButton()
        // A signed-out logo press produces this toast and starts no stream.
        waitFor { host.runServices(); ShadowToast.getTextOfLatestToast() == "Set up stream first" }
    }

    /** Disconnecting the selected account selects the other one, or none. */
    @Test
    fun disconnectingTheSelectedAccountSwitchesToTheOther() {
        val settings = openSettings()
        connect(settings, R.id.clTwitchHolder, TWITCH_REDIRECT)
        connect(settings, R.id.clYoutubeHolder, YOUTUBE_REDIRECT)
        settings.view(R.id.rbTwitch).performClick()
        idle(1)
        // As asserted here, selectedStreamProfile is 1 for Twitch, 2 for YouTube and 0 for none.
        assertEquals(1, prefs.selectedStreamProfile)
        settings.view(R.id.ivTwitchLogout).performClick()
        waitFor { settings.checked(R.id.rbYoutube) }
        assertEquals(2, prefs.selectedStreamProfile)
        settings.view(R.id.ivYoutubeLogout).performClick()
        waitFor { settings.view(R.id.clYoutubeHolder).isShown }
        assertEquals(0, prefs.selectedStreamProfile)
    }

    /** YouTube: the account's stream address is streamed to as it is. */
    @Test
    fun youtubeStreamsToItsStreamAddress() {
        val settings = openSettings()
        chooseGame(settings)
        connect(settings, R.id.clYoutubeHolder, YOUTUBE_REDIRECT)
        settings.view(R.id.btStream).performClick()
        val url = host.waitForStreamService()
        // The YouTube URL equals the streamUrl the backend returns for the profile, unchanged.
        assertEquals(runBlocking { GlobalContext.get().koin.get<DataManager>().apiHelper.getYoutubeProfile() }.streamUrl, url)
        host.consent()
        waitFor { rtmp.paths().isNotEmpty() }
        assertEquals(listOf(Uri.parse(url).path), rtmp.paths())
    }

    /** The stream state follows the RTMP reports: failed, connected, and dropped by the server. */
    @Test
    fun streamStateFollowsTheConnectionReports() {
        // The listener is stopped before going live so that the first connection fails, and goLive
        // is told not to wait for CONNECTED.
        rtmp.stop()
        goLive(setUpTwitch(), connected = false)
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("Connection failed") == true }
        assertEquals(StreamState.DISCONNECTED, streamState)

        // A new listener on the same port replaces the field, so tearDown stops this one.
        rtmp = RtmpListener.start(1935)
        host.overlay(R.id.flArkade).performClick()
        host.overlay(R.id.flToggle).performClick()
        countdown()
        host.consent()
        waitFor { streamState == StreamState.CONNECTED }
        // A server-side close must move the state back to DISCONNECTED.
        rtmp.closeConnections()
        waitFor { streamState == StreamState.DISCONNECTED }
        // The overlay's button starts the stream again (the countdown shows).
        host.overlay(R.id.flToggle).performClick()
        // The countdown view showing proves the stream is starting again.
        assertTrue(host.overlay(R.id.tvCount).isShown)
    }

    // ---- the user's steps

    private fun openSettings(signIn: Boolean = true): StreamSettingsActivity {
        // The token is stored before the activity starts, so startSignedIn finds the user already
        // signed in.
        if (signIn) signIn()
        val main = startSignedIn()
        selectTab(main, R.id.navigation_stream)
        main.waitForFragment<StreamFragment>()
        val setUp = main.findViewById<View>(R.id.btSetUp)
        // The button shows once the tab's first animation has played (a main-thread delay).
        waitFor { idle(1); setUp.isShown }
        setUp.performClick()
        // host.open returns the controller of the activity the click started.
        val settings = host.open(StreamSettingsActivity::class.java).get()
        idle(1)
        return settings
    }

    /** Opens the account's OAuth page and feeds its redirect to the page's client; returns the page. */
    private fun connect(settings: StreamSettingsActivity, holderId: Int, redirect: String): String {
        settings.view(holderId).performClick()
        // A non-null view means the dialog has been created and holds the WebView.
        waitFor { settings.supportFragmentManager.fragments.any { it is LinkDialog && it.view != null } }
        val webView = settings.supportFragmentManager.fragments.first { it is LinkDialog }.requireView()
            .findViewById<WebView>(R.id.wv)
        val page = shadowOf(webView).lastLoadedUrl
        // This is a minimal request marked as a main-frame redirect, carrying only the redirect
        // URL.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(redirect)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The client must return true, which means it takes over the redirect instead of loading
        // it.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request))
        waitFor { settings.supportFragmentManager.fragments.none { it is LinkDialog } }
        // Any holder other than Twitch's is treated as YouTube's.
        val shown = if (holderId == R.id.clTwitchHolder) R.id.clTwitch else R.id.clYoutube
        waitFor { settings.view(shown).isShown }
        return page
    }

    /** The game from the list of installed apps. */
    private fun chooseGame(settings: StreamSettingsActivity) {
        settings.view(R.id.clGame).performClick()
        val list = host.open(ApplicationsListActivity::class.java)
        // The intent that started the list is kept so its result can be returned to the settings
        // screen.
        val request = list.get().intent
        val installed = list.get().view(R.id.rvApplications)
        waitFor { findText(installed, GAME_LABEL) != null }
        var row: View? = findText(installed, GAME_LABEL)
        // The climb runs from the label up to the first ancestor with a click listener, the row
        // itself; if none exists, row becomes null and !! fails.
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        assertTrue(list.get().isFinishing)
        // Robolectric does not return the result by itself, so the list's result code and intent
        // are handed to the settings screen here.
        shadowOf(settings).receiveResult(request, shadowOf(list.get()).resultCode, shadowOf(list.get()).resultIntent)
        waitFor { settings.text(R.id.tvGameName) == GAME_LABEL }
    }

    private fun setUpTwitch(): StreamSettingsActivity {
        val settings = openSettings()
        chooseGame(settings)
        connect(settings, R.id.clTwitchHolder, TWITCH_REDIRECT)
        // The radio button makes Twitch the target account.
        settings.view(R.id.rbTwitch).performClick()
        idle(1)
        return settings
    }

    private fun goLive(settings: StreamSettingsActivity, connected: Boolean = true) {
        settings.view(R.id.btStream).performClick()
        host.waitForStreamService()
        host.consent()
        // connected = false is used where the connection is expected to fail.
        if (connected) waitFor { streamState == StreamState.CONNECTED }
    }

    /** The overlay's 3-2-1, one second a step. */
    private fun countdown() = repeat(3) { idle(1) }

    private fun dragToRemove(button: View) {
        val display = app.resources.displayMetrics
        val space = app.resources.getDimensionPixelOffset(R.dimen.screen_space)
        // The point is half a button plus the screen_space margin past the screen centre and the
        // remove target's centre; for example, width 1080, button 100 and space 16 give x = 540 +
        // 50 + 16 = 606, and button.width / 2 is integer division.
        val x = display.widthPixels / 2f + button.width / 2 + space
        val y = display.heightPixels - app.resources.getDimensionPixelSize(R.dimen.overlay_remove) / 2f + button.height / 2 + space
        val time = SystemClock.uptimeMillis()
        // The touch goes down at (0, 0), then moves and lifts at the computed point, with one idle
        // after each event so the handlers run.
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to (0f to 0f), MotionEvent.ACTION_MOVE to (x to y), MotionEvent.ACTION_UP to (x to y))) {
            // All three events share one down time and event time.
            button.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.first, at.second, 0))
            idle(1)
        }
    }

    // ---- the backend account, the device

    /** A verified user of the backend, its token stored as the app stores it. */
    private fun signIn() {
        // registerUser returns the token, which is stored where the app reads its session.
        prefs.authToken = registerUser(backend.server!!, "streamer", "streamer@example.com", "streams4fun")
    }

    /** A game with a launcher activity, installed on the phone. */
    private fun installGame() {
        val packageManager = shadowOf(app.packageManager)
        // The label set on applicationInfo is the name the application list shows.
        packageManager.installPackage(PackageInfo().apply {
            packageName = GAME_PACKAGE
            applicationInfo = ApplicationInfo().apply { packageName = GAME_PACKAGE; nonLocalizedLabel = GAME_LABEL }
        })
        val main = ComponentName(GAME_PACKAGE, "$GAME_PACKAGE.MainActivity")
        packageManager.addActivityIfNotPresent(main)
        // A MAIN/LAUNCHER filter makes the game a launchable app.
        packageManager.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    private fun str(id: Int) = app.getString(id)

    private fun choose(title: String) {
        // The most recently shown popup is used; first throws if no item has the exact title.
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        val item = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title == title }
        // The item listener is called directly, as a menu click would call it.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
        idle(1)
    }

    private fun Activity.view(id: Int): View = findViewById(id)
    private fun Activity.checked(id: Int) = findViewById<CompoundButton>(id).isChecked
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * The search is depth-first and pre-order, and it returns the first TextView whose whole text
     * matches.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** Android's part, with the stream's own: the screen-capture request and the overlay windows. */
    private inner class Host : SystemHost() {
        /** Waits for the stream service to be started; returns the URL it was given. */
        fun waitForStreamService(): String {
            // Starts recorded before this call are skipped, so an earlier stream's URL is never
            // returned.
            val from = ranServices.size
            var url: String? = null
            waitFor {
                runServices()
                // The first StreamServiceImpl intent carrying EXTRA_STREAM_URL supplies the URL.
                url = ranServices.drop(from).filter { it.component?.className == StreamServiceImpl::class.java.name }
                    .firstNotNullOfOrNull { it.getStringExtra("EXTRA_STREAM_URL") }
                url != null
            }
            return url!!
        }

        /** The user allows the screen capture that StartStreamActivity asks for. */
        fun consent() {
            val activity = open(StartStreamActivity::class.java)
            // This is the capture request StartStreamActivity made, and it is answered with
            // RESULT_OK and an empty Intent.
            val request = shadowOf(activity.get()).nextStartedActivityForResult
            shadowOf(activity.get()).receiveResult(request.intent, Activity.RESULT_OK, Intent())
            assertTrue(activity.get().isFinishing)
            // The finished activity is driven through pause, stop and destroy.
            activity.pause().stop().destroy()
        }

        /**
         * Overlay windows are the views added through the WindowManager, read from its shadow.
         */
        fun overlayViews(): List<View> =
            Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views

        /**
         * The first window holding the id is used; firstNotNullOf throws if no window holds it.
         */
        fun overlay(id: Int): View = overlayViews().firstNotNullOf { it.findViewById<View>(id) }
    }
}

package com.brivator.arkade

import android.Manifest
import android.app.Activity
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import com.brivator.arkade.data.local.shared.CachedDevicesManager
import com.brivator.arkade.data.local.shared.SharedProvider
import com.brivator.arkade.services.blaster.model.BlasterModel
import com.brivator.arkade.ui.screens.app.AppActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetworkCapabilities
import stub.backend.BackendServer
import stub.blaster.BlasterPeripheral
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.time.Duration

/**
 * The backend stand-in on the port of the app's backend.url setting, started before each test and
 * stopped after it, with the app's Koin graph.
 */
class BackendRule : ExternalResource() {
    /**
     * Null before before() runs and after stop().
     */
    var server: BackendServer? = null
        private set

    override fun before() {
        // Robolectric keeps static state between tests: FileProvider's cached roots would point
        // into the previous test's folders.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
        // The port comes from backend.url, so the app's requests reach this server.
        server = BackendServer.start(URI(System.getProperty("backend.url")).port)
    }

    override fun after() {
        // Server first, then Koin, so the next test's app builds a new graph.
        stop()
        stopKoin()
    }

    /**
     * Usable mid-test too; a second call finds null and does nothing.
     */
    fun stop() {
        server?.stop()
        server = null
    }
}

/** Starts the app from its launcher activity, as Android's launcher does, up to the welcome screen. */
fun startToWelcome(): AppActivity {
    val context = RuntimeEnvironment.getApplication()
    goOnline()
    // Resolve the launcher activity the way Android's launcher does.
    val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(context.packageName)
    // single() fails when no launcher activity, or more than one, is declared.
    val info = context.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
    assertEquals(AppActivity::class.java.name, info.name)

    val activity = Robolectric.buildActivity(
        AppActivity::class.java, launcher.setClassName(context, info.name)
    ).setup().get()
    val navController = activity.rootNavController()
    // The splash opens first; it may already have moved on when the start was slow.
    assertEquals(R.id.splashFragment, navController.graph.startDestination)

    // The splash waits 1.5 s on a background dispatcher before it navigates.
    waitFor { navController.currentDestination?.id != R.id.splashFragment }
    // Signed out, the splash must land on the welcome screen.
    assertEquals(R.id.welcomeFragment, navController.currentDestination?.id)
    idle(1)
    return activity
}

/** The device is online, as a user's phone would be. */
fun goOnline() = online(true)

/** Whether the device's network reaches the internet. */
fun online(isOnline: Boolean) {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    // A fresh instance has no capabilities, so without INTERNET the network counts as offline.
    val capabilities = ShadowNetworkCapabilities.newInstance()
    if (isOnline) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}

/** Starts the app while signed in (from its launcher by default): the splash opens the main screen. */
fun startSignedIn(
    intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(RuntimeEnvironment.getApplication(), AppActivity::class.java.name)
): AppActivity {
    goOnline()
    val activity = Robolectric.buildActivity(AppActivity::class.java, intent).setup().get()
    // Two waits: the destination changes first, and the bottom bar exists only once the main
    // fragment's view does.
    waitFor { activity.rootNavController().currentDestination?.id == R.id.mainFragment }
    waitFor { activity.findViewById<View>(R.id.bottom_nav) != null }
    return activity
}

/** Signs a user up and verifies it through the backend stand-in's HTTP API; returns its token. */
fun registerUser(server: BackendServer, username: String, email: String, password: String): String {
    fun post(path: String, body: Map<String, String>): JsonObject {
        // No slash is added here, so backend.url must end in '/': the paths below have no leading
        // one.
        val connection = URL(System.getProperty("backend.url") + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
        // Any answer outside 2xx fails the test at once.
        assertTrue(connection.responseCode in 200..299)
        return Gson().fromJson(connection.inputStream.reader().readText(), JsonObject::class.java)
    }
    post("auth/registration/", mapOf("username" to username, "email" to email, "password" to password))
    return post("auth/registration/verify/", mapOf("email" to email, "code" to server.lastCode(email)!!))["token"].asString
}

/**
 * A V2 blaster stand-in that the user paired before: it is on, and the app remembers it, so the app
 * connects to it once its Bluetooth service runs (the Blaster tab, the main screen's first, starts it).
 */
fun rememberedBlaster(): BlasterPeripheral {
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON)
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    val blaster = BlasterPeripheral.start(2, "C0:FF:EE:00:00:02")
    val koin = GlobalContext.get().koin
    // Cached as version 2, matching the peripheral started with version 2.
    koin.get<CachedDevicesManager>().putBlasterToCache(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(blaster.address), 2)
    koin.get<SharedProvider>().pairedBlaster = BlasterModel.BlasterV2(blaster.name, blaster.address)
    return blaster
}

/** From the welcome screen, "Continue without account" to the main screen. */
fun continueToMain(): AppActivity {
    val activity = startToWelcome()
    activity.findViewById<View>(R.id.tvSkipLogin).performClick()
    waitFor { activity.rootNavController().currentDestination?.id == R.id.mainFragment }
    waitFor { activity.findViewById<View>(R.id.bottom_nav) != null }
    return activity
}

/** Selects a bottom-navigation tab of the main screen. */
fun selectTab(activity: FragmentActivity, tabId: Int) {
    // Setting the item runs the tab listener; idle(1) lets the fragment change settle.
    activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = tabId
    idle(1)
}

fun AppActivity.rootNavController() =
    (supportFragmentManager.findFragmentById(R.id.navFragment) as NavHostFragment).navController

/** Runs the main looper until the condition holds, for at most 10 s. */
fun waitFor(condition: () -> Boolean) {
    // Polls every 100 ms of real time: the sleep lets background threads, such as HTTP calls to
    // the server, move on between looper runs.
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
    }
    // Evaluated once more, so a timeout fails with an assertion instead of returning.
    assertTrue(condition())
}

fun idle(seconds: Long) {
    // Advances the looper clock by the given seconds, running tasks due in that span; idle(0) runs
    // only what is due now.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
}

/** Every fragment shown in the activity, nested ones included. */
fun shownFragments(manager: FragmentManager): List<Fragment> =
    manager.fragments.filter { it.isVisible }.flatMap { listOf(it) + shownFragments(it.childFragmentManager) }

/** Waits until a fragment of type T is shown, and returns it. */
inline fun <reified T : Fragment> FragmentActivity.waitForFragment(): T {
    // Fragments under a hidden parent are not counted; the first match is taken in depth-first
    // order.
    waitFor { shownFragments(supportFragmentManager).any { it is T } }
    return shownFragments(supportFragmentManager).filterIsInstance<T>().first()
}

/** The texts of the views shown under view. */
fun visibleTexts(view: View): List<String> {
    // isShown is false when any ancestor is hidden, so hidden subtrees are skipped; blank texts
    // are dropped.
    if (!view.isShown) return emptyList()
    val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
    return own + if (view is ViewGroup) (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) } else emptyList()
}

/** Draws the view into target/screenshots/<name>.png (the screenshots.dir setting). */
fun saveScreenshot(view: View, name: String) {
    // createBitmap throws for a width or height of zero, so the view must be laid out.
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    val file = File(System.getProperty("screenshots.dir", "target/screenshots"), "$name.png")
    file.parentFile.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("Screenshot: ${file.absolutePath}")
}

/**
 * Android's part: runs the services the app starts and stops (one instance per class, destroyed
 * when stopped) and opens the activities it starts.
 */
open class SystemHost {
    private val app = RuntimeEnvironment.getApplication()
    private val started = mutableListOf<Intent>()
    private val services = mutableMapOf<String, ServiceController<out Service>>()
    /**
     * One counter for all services, like the start IDs Android hands out.
     */
    private var startId = 0

    /** The service starts run so far, in order. */
    val ranServices = mutableListOf<Intent>()

    fun runServices() {
        // Runs posted tasks first, which may start or stop services.
        idle(0)
        while (true) {
            val start = shadowOf(app).nextStartedService
            val stop = shadowOf(app).nextStoppedService
            // Each pass takes at most one start and one stop, until both queues are empty.
            if (start == null && stop == null) break
            start?.let {
                ranServices += it
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(it.component!!.className) as Class<Service>
                // One instance per class: a repeated start reuses it, and onCreate runs once.
                val controller = services.getOrPut(type.name) { Robolectric.buildService(type, it).create() }
                controller.get().onStartCommand(it, 0, ++startId)
            }
            // A stopped service is destroyed and forgotten; a later start creates a new one.
            stop?.let { services.remove(it.component!!.className)?.destroy() }
            idle(0)
        }
        // Services that stopped themselves are destroyed once the queues are drained.
        services.entries.filter { shadowOf(it.value.get()).isStoppedBySelf }.forEach {
            services.remove(it.key)
            it.value.destroy()
        }
        idle(0)
    }

    /** Runs the app's services until the app has connected to the blaster and read its state (haptics come last). */
    fun waitForConnection(blaster: BlasterPeripheral) = waitFor {
        runServices()
        val koin = GlobalContext.get().koin
        // Haptic feedback is checked last because the app reads it last.
        blaster.isConnected() && koin.get<MutableLiveData<Boolean>>(named("DI_DEVICE_CONNECTED")).value == true &&
            koin.get<MutableLiveData<Boolean>>(named("DI_BLASTER_HAPTIC_FEEDBACK")).value != null
    }

    /** The app's process ends: its running services are destroyed. */
    fun shutDown() {
        services.values.forEach { it.destroy() }
        services.clear()
    }

    fun startedActivities(): List<Intent> {
        // Drains the shadow's queue into started, so intents stay across calls until open() takes
        // them.
        generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it }
        return started
    }

    fun <T : Activity> open(type: Class<T>): ActivityController<T> {
        waitFor { startedActivities().any { it.component?.className == type.name } }
        val intent = started.first { it.component?.className == type.name }
        // Removed so the same start is not opened twice.
        started.remove(intent)
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** A finished activity is paused, stopped and destroyed. */
    fun close(controller: ActivityController<*>) {
        assertTrue(controller.get().isFinishing)
        // Android's order: pause, stop, destroy; services run afterwards, as teardown may start or
        // stop them.
        controller.pause().stop().destroy()
        runServices()
    }
}

package com.brivator.arkade

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import com.brivator.arkade.data.DataManager
import com.brivator.arkade.data.link.controlserver.ControlServerManager
import com.brivator.arkade.data.local.db.ArkadeDatabase
import com.brivator.arkade.data.local.db.repository.ProfileRepository
import com.brivator.arkade.data.local.shared.SharedProvider
import com.brivator.arkade.services.stream.StreamListener
import com.brivator.arkade.ui.screens.account.info.InfoFragment
import com.brivator.arkade.ui.screens.account.profile.ProfileFragment
import com.brivator.arkade.ui.screens.app.AppActivity
import com.brivator.arkade.ui.screens.blaster.holder.BlasterHolderFragment
import com.brivator.arkade.ui.screens.games.GamesFragment
import com.brivator.arkade.ui.screens.link.holder.LinkHolderFragment
import com.brivator.arkade.ui.screens.stream.StreamFragment
import com.brivator.arkade.ui.screens.splash.SplashRepository
import com.brivator.arkade.ui.screens.splash.SplashViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import stub.backend.BackendServer
import java.io.File
import java.net.URI

/**
 * The start job: the launcher opens AppActivity, the splash shows, then on a first run the welcome
 * screen, with App's Koin graph built from all nine modules. Prints the welcome screen's texts and
 * saves its screenshot to target/screenshots/start.png. The backend stand-in runs beside the app,
 * on the port of the backend.url setting; "Continue without account" then opens the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    private var backend: BackendServer? = null

    @Before
    fun startBackend() {
        backend = BackendServer.start(URI(System.getProperty("backend.url")).port)
    }

    @After
    fun tearDown() {
        backend?.stop()
        stopKoin()
    }

    @Test
    fun firstRunShowsSplashThenWelcome() {
        val activity = startToWelcome()
        val texts = mutableListOf<String>()
        collectTexts(activity.window.decorView, texts)
        println("Visible texts: $texts")
        assertTrue(texts.contains(activity.getString(R.string.welcome_skip_login)))
        saveScreenshot(activity.window.decorView, "start")

        // One definition from each of the nine modules resolves.
        val koin = GlobalContext.get().koin
        koin.get<SharedProvider>()
        koin.get<OkHttpClient>()
        koin.get<DataManager>()
        koin.get<SplashRepository>()
        koin.get<SplashViewModel>()
        koin.get<StreamListener>()
        koin.get<MutableLiveData<Boolean>>(named("DI_DEVICE_CONNECTED"))
        koin.get<ArkadeDatabase>()
        koin.get<ControlServerManager>()
    }

    /**
     * "Continue without account" opens the main screen on the Blaster tab, each of the five tabs
     * shows its start screen, and the button profiles are synced from the backend into Room.
     */
    @Test
    fun continueWithoutAccountOpensMainWithItsFiveTabs() {
        val activity = continueToMain()
        val dao = GlobalContext.get().koin.get<ArkadeDatabase>().profileDao()
        waitFor { runBlocking { dao.selectAll() }.isNotEmpty() }
        val synced = runBlocking { dao.selectAll() }
        assertTrue(synced.any { it.platformType == "MOBILE" } && synced.any { it.platformType == "PC" })
        saveScreenshot(activity.window.decorView, "main")
    }

    /** With the backend unreachable the tabs still open and the profiles stored before stay. */
    @Test
    fun mainOpensWithTheBackendUnreachableAndKeepsStoredProfiles() {
        val koin = GlobalContext.get().koin
        val dao = koin.get<ArkadeDatabase>().profileDao()
        runBlocking { koin.get<ProfileRepository>().syncProfiles() }
        val stored = runBlocking { dao.selectAll() }
        assertTrue(stored.isNotEmpty())
        backend?.stop()
        backend = null

        continueToMain()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(stored, runBlocking { dao.selectAll() })
    }

    private fun continueToMain(): AppActivity {
        val activity = startToWelcome()
        activity.findViewById<View>(R.id.tvSkipLogin).performClick()
        val navController = (activity.supportFragmentManager
            .findFragmentById(R.id.navFragment) as NavHostFragment).navController
        waitFor { navController.currentDestination?.id == R.id.mainFragment }
        waitFor { activity.findViewById<View>(R.id.bottom_nav) != null }
        val bottomNav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)
        assertEquals(5, bottomNav.menu.size())
        assertEquals(R.id.navigation_blaster, bottomNav.selectedItemId)
        val startScreens = listOf(
            R.id.navigation_account to listOf(ProfileFragment::class.java, InfoFragment::class.java),
            R.id.navigation_blaster to listOf(BlasterHolderFragment::class.java),
            R.id.navigation_games to listOf(GamesFragment::class.java),
            R.id.navigation_link to listOf(LinkHolderFragment::class.java),
            R.id.navigation_stream to listOf(StreamFragment::class.java),
        )
        for ((tab, screens) in startScreens) {
            bottomNav.selectedItemId = tab
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            for (screen in screens) {
                waitFor { shownFragments(activity.supportFragmentManager).any { screen.isInstance(it) } }
            }
        }
        return activity
    }

    private fun startToWelcome(): AppActivity {
        val context = RuntimeEnvironment.getApplication()
        // The device is online, as a user's phone would be.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        // Resolve the launcher activity the way Android's launcher does.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(context.packageName)
        val info = context.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        assertEquals(AppActivity::class.java.name, info.name)

        val activity = Robolectric.buildActivity(
            AppActivity::class.java, launcher.setClassName(context, info.name)
        ).setup().get()
        val navController = (activity.supportFragmentManager
            .findFragmentById(R.id.navFragment) as NavHostFragment).navController
        assertEquals(R.id.splashFragment, navController.currentDestination?.id)

        // The splash waits 1.5 s on a background dispatcher before it navigates.
        waitFor { navController.currentDestination?.id != R.id.splashFragment }
        assertEquals(R.id.welcomeFragment, navController.currentDestination?.id)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        return activity
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(condition())
    }

    private fun shownFragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.filter { it.isVisible }.flatMap { listOf(it) + shownFragments(it.childFragmentManager) }

    /** The session rules the splash and welcome screens branch on. */
    @Test
    fun welcomeShowsOnlyOnFirstRunWhileSignedOut() {
        val repository = GlobalContext.get().koin.get<SplashRepository>()
        assertTrue(repository.isFirstRun())
        assertFalse(repository.isAuthorized())
        repository.setToken("")
        assertFalse(repository.isAuthorized())
        repository.setToken("token")
        assertTrue(repository.isAuthorized())
        repository.dropUserData()
        assertFalse(repository.isAuthorized())
        repository.setFirstRun(false)
        assertFalse(repository.isFirstRun())
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }

    private fun saveScreenshot(view: View, name: String) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screenshots/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}

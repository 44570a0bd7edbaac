package com.brivator.arkade

import androidx.lifecycle.MutableLiveData
import com.brivator.arkade.data.DataManager
import com.brivator.arkade.data.link.controlserver.ControlServerManager
import com.brivator.arkade.data.local.db.ArkadeDatabase
import com.brivator.arkade.data.local.db.repository.ProfileRepository
import com.brivator.arkade.data.local.shared.SharedProvider
import com.brivator.arkade.services.stream.StreamListener
import com.brivator.arkade.ui.screens.app.AppActivity
import com.brivator.arkade.ui.screens.account.info.InfoFragment
import com.brivator.arkade.ui.screens.account.profile.ProfileFragment
import com.brivator.arkade.ui.screens.blaster.holder.BlasterHolderFragment
import com.brivator.arkade.ui.screens.games.GamesFragment
import com.brivator.arkade.ui.screens.link.holder.LinkHolderFragment
import com.brivator.arkade.ui.screens.main.MainFragment
import com.brivator.arkade.ui.screens.splash.SplashRepository
import com.brivator.arkade.ui.screens.splash.SplashViewModel
import com.brivator.arkade.ui.screens.stream.StreamFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start job: the launcher opens AppActivity, the splash shows, then on a first run the welcome
 * screen, with App's Koin graph built from all nine modules. Prints the welcome screen's texts and
 * saves its screenshot to target/screenshots/start.png. The backend stand-in runs beside the app,
 * on the port of the backend.url setting; "Continue without account" then opens the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    /**
     * The rule starts the backend before each test and brings it up on the port of the backend.url
     * setting, so the app's calls reach it.
     */
    @get:Rule
    val backend = BackendRule()

    @Test
    fun firstRunShowsSplashThenWelcome() {
        val activity = startToWelcome()
        val texts = visibleTexts(activity.window.decorView)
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
        val activity = continueToMainAndOpenEachTab()
        val dao = GlobalContext.get().koin.get<ArkadeDatabase>().profileDao()
        // Profile sync runs in the background after the main screen opens, so poll until rows
        // arrive before reading them for the assertion.
        waitFor { runBlocking { dao.selectAll() }.isNotEmpty() }
        val synced = runBlocking { dao.selectAll() }
        // Both platform types must arrive from the backend, not just any row.
        assertTrue(synced.any { it.platformType == "MOBILE" } && synced.any { it.platformType == "PC" })
        saveScreenshot(activity.window.decorView, "main")

        // After any sequence of taps only the selected tab's host is shown.
        val tabs = listOf(R.id.navigation_account, R.id.navigation_blaster, R.id.navigation_games,
            R.id.navigation_link, R.id.navigation_stream)
        val main = activity.waitForFragment<MainFragment>()
        // Start from a known tab, so each tap below is a real change of selection.
        selectTab(activity, R.id.navigation_blaster)
        // Indexes into tabs: games, link, stream, account, blaster, account, games. This revisits
        // tabs already shown and goes back to one just left.
        for (tab in listOf(2, 3, 4, 0, 1, 0, 2).map { tabs[it] }) {
            selectTab(activity, tab)
            val shown = main.childFragmentManager.fragments.filter { it.isVisible }.map { it.tag }
            // A child's tag is "bottomNavigation#" plus its index in tabs; navigation_link gives
            // "bottomNavigation#3". Hidden hosts stay in the manager but must not be visible.
            assertEquals(listOf("bottomNavigation#${tabs.indexOf(tab)}"), shown)
        }
    }

    /** With the backend unreachable the tabs still open and the profiles stored before stay. */
    @Test
    fun mainOpensWithTheBackendUnreachableAndKeepsStoredProfiles() {
        val koin = GlobalContext.get().koin
        val dao = koin.get<ArkadeDatabase>().profileDao()
        // Sync while the backend is still up, so there are stored rows for a failed sync to keep.
        runBlocking { koin.get<ProfileRepository>().syncProfiles() }
        val stored = runBlocking { dao.selectAll() }
        assertTrue(stored.isNotEmpty())
        // From here every backend call made by the main screen fails.
        backend.stop()

        continueToMainAndOpenEachTab()
        // Gives the failing sync time to run before the rows are compared.
        idle(2)
        // A failed sync must leave the stored rows exactly as they were, not empty them.
        assertEquals(stored, runBlocking { dao.selectAll() })
    }

    private fun continueToMainAndOpenEachTab(): AppActivity {
        val activity = continueToMain()
        val bottomNav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)
        assertEquals(5, bottomNav.menu.size())
        // The Blaster tab is the one selected on opening.
        assertEquals(R.id.navigation_blaster, bottomNav.selectedItemId)
        // The account tab shows two fragments at once; every listed one must be among the shown
        // fragments.
        val startScreens = listOf(
            R.id.navigation_account to listOf(ProfileFragment::class.java, InfoFragment::class.java),
            R.id.navigation_blaster to listOf(BlasterHolderFragment::class.java),
            R.id.navigation_games to listOf(GamesFragment::class.java),
            R.id.navigation_link to listOf(LinkHolderFragment::class.java),
            R.id.navigation_stream to listOf(StreamFragment::class.java),
        )
        for ((tab, screens) in startScreens) {
            selectTab(activity, tab)
            for (screen in screens) {
                // Fragment transactions commit asynchronously after the tap, so each screen is
                // polled for.
                waitFor { shownFragments(activity.supportFragmentManager).any { screen.isInstance(it) } }
            }
        }
        return activity
    }

    /** The session rules the splash and welcome screens branch on. */
    @Test
    fun welcomeShowsOnlyOnFirstRunWhileSignedOut() {
        val repository = GlobalContext.get().koin.get<SplashRepository>()
        // Each test starts with fresh preferences: first run, and no token.
        assertTrue(repository.isFirstRun())
        assertFalse(repository.isAuthorized())
        // An empty token counts as signed out.
        repository.setToken("")
        assertFalse(repository.isAuthorized())
        repository.setToken("token")
        assertTrue(repository.isAuthorized())
        // Dropping user data removes the token.
        repository.dropUserData()
        assertFalse(repository.isAuthorized())
        repository.setFirstRun(false)
        assertFalse(repository.isFirstRun())
    }
}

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
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import com.brivator.arkade.data.DataManager
import com.brivator.arkade.data.link.controlserver.ControlServerManager
import com.brivator.arkade.data.local.db.ArkadeDatabase
import com.brivator.arkade.data.local.shared.SharedProvider
import com.brivator.arkade.services.stream.StreamListener
import com.brivator.arkade.ui.screens.app.AppActivity
import com.brivator.arkade.ui.screens.splash.SplashRepository
import com.brivator.arkade.ui.screens.splash.SplashViewModel
import okhttp3.OkHttpClient
import org.junit.After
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
import java.io.File

/**
 * The start job: the launcher opens AppActivity, the splash shows, then on a first run the welcome
 * screen, with App's Koin graph built from all nine modules. Prints the welcome screen's texts and
 * saves its screenshot to target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun firstRunShowsSplashThenWelcome() {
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
        val deadline = System.currentTimeMillis() + 10_000
        while (navController.currentDestination?.id == R.id.splashFragment &&
            System.currentTimeMillis() < deadline
        ) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(R.id.welcomeFragment, navController.currentDestination?.id)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

        val texts = mutableListOf<String>()
        collectTexts(activity.window.decorView, texts)
        println("Visible texts: $texts")
        assertTrue(texts.contains(activity.getString(R.string.welcome_skip_login)))
        saveScreenshot(activity.window.decorView)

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

    private fun saveScreenshot(view: View) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screenshots/start.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}

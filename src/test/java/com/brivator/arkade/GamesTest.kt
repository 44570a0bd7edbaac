/*
 * Drives the Games tab under Robolectric against the server that BackendRule runs. Each test opens
 * the main activity through openGames, waits for a fragment or a started activity, and then checks
 * shown texts, Room rows, backend JSON or the BlasterService intents the app sends. Controller
 * state reaches the app in one of two ways. Either the test pairs a BlasterPeripheral through
 * SystemHost and sets or reads its binding and profile bytes, or it pushes values straight into
 * the Koin-named MutableLiveData that report fills. Activities the app asks for are built by
 * launched from the queued intent, and service starts collect in started, so command counts grow
 * within a test.
 */
package com.brivator.arkade

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.brivator.arkade.data.local.db.ArkadeDatabase
import com.brivator.arkade.data.local.db.repository.ProfileRepository
import com.brivator.arkade.data.local.shared.SharedProvider
import com.brivator.arkade.data.network.entity.ProfileEntity
import com.brivator.arkade.services.blaster.BlasterService
import com.brivator.arkade.services.blaster.model.BlasterBindingModel
import com.brivator.arkade.services.blaster.model.BlasterModel
import com.brivator.arkade.services.blaster.model.BlasterProfileModel
import com.brivator.arkade.ui.screens.app.AppActivity
import com.brivator.arkade.ui.dialogs.connect_acount.ConnectAccountDialogFragment
import com.brivator.arkade.ui.dialogs.pc_remapping.PcRemappingDialog
import com.brivator.arkade.ui.dialogs.radio_list.RadioListDialog
import com.brivator.arkade.ui.screens.gallery.GalleryActivity
import com.brivator.arkade.ui.screens.game_catalog.GamesCatalogFragment
import com.brivator.arkade.ui.screens.game_details.GameDetailsActivity
import com.brivator.arkade.ui.screens.games.GamesFragment
import com.brivator.arkade.ui.screens.games.mapping.custom.mobile.BlasterMappingActivity
import com.brivator.arkade.ui.screens.games.mapping.custom.pc.PcBlasterMappingActivity
import com.brivator.arkade.ui.screens.games.mapping.standart.mobile.DefaultProfileActivity
import com.brivator.arkade.ui.screens.games.mapping.standart.pc.PcDefaultProfileActivity
import com.brivator.arkade.ui.screens.games.profiles.mobile.ProfilesMobileFragment
import com.brivator.arkade.ui.screens.games.profiles.pc.ProfilesPcFragment
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stub.blaster.BlasterPeripheral
import java.net.HttpURLConnection
import java.net.URL

/**
 * The Games tab: the game catalogue (V1 blaster), a game's details, the mobile and PC button
 * profiles synced from the backend stand-in, the active profile, and the standard and custom
 * mapping screens. The active profile and its re-applying run through the blaster stand-in;
 * elsewhere the controller's connection and reports are set on the app's live data, and activation
 * is checked as the BlasterService start (command 10) the app makes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
class GamesTest {

    /**
     * JUnit runs this rule around every test; signIn registers its user on the rule's server.
     */
    @get:Rule
    val backend = BackendRule()

    /**
     * A getter, so each access resolves GlobalContext anew and reaches the Koin context that is
     * current for the running test.
     */
    private val koin get() = GlobalContext.get().koin
    /**
     * Shut down after every test in blasterOff, whether or not the test used it.
     */
    private val system = SystemHost()
    /**
     * Set only by tests that build a remembered peripheral, so the null-safe stop in blasterOff
     * does nothing for the rest.
     */
    private var blaster: BlasterPeripheral? = null

    @After
    fun blasterOff() {
        // The SystemHost is shut down first, and then the peripheral, if one was set, is stopped.
        system.shutDown()
        blaster?.stop()
    }
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Resolved on each access, like koin, so polling inside waitFor always reads the current
     * database.
     */
    private val dao get() = koin.get<ArkadeDatabase>().profileDao()

    @Test
    fun browseAndSearchTheCatalogueWithV1() {
        // With a V1 paired, this tab is expected to show GamesCatalogFragment rather than the
        // GamesFragment that a V2 or unpaired run waits for.
        pair(BlasterModel.BlasterV1("Blaster", "00:11:22:33:44:55"))
        val catalog = openGames().waitForFragment<GamesCatalogFragment>()
        waitFor { texts(catalog).containsAll(listOf("Sky Racer", "Crystal Defense", "Pixel Hunt")) }
        // The query is lower case while the title starts with a capital, so the search must ignore
        // case to keep "Crystal Defense".
        catalog.requireView().findViewById<EditText>(R.id.fragment_games_catalog_search).setText("crystal")
        // Both presence and absence are checked, so a filter that hides nothing fails the test.
        waitFor { texts(catalog).contains("Crystal Defense") && !texts(catalog).contains("Sky Racer") }
    }

    @Test
    fun gameDetailsGalleryAndStoreLink() {
        pair(BlasterModel.BlasterV1("Blaster", "00:11:22:33:44:55"))
        val catalog = openGames().waitForFragment<GamesCatalogFragment>()
        waitFor { texts(catalog).contains("Sky Racer") }
        clickText(catalog.requireView(), "Sky Racer")
        // The tap only queues an intent; launched finds it and builds GameDetailsActivity itself.
        val details = launched(GameDetailsActivity::class.java)
        val root = details.window.decorView
        waitFor { texts(root).containsAll(listOf("Sky Racer", "Northwind Studio", details.getString(R.string.game_details_get_on_google))) }
        // The description is matched by prefix only, so text after "Tilt" may change freely.
        assertTrue(texts(root).any { it.startsWith("Arcade racing above the clouds. Tilt") })
        // The action bar keeps the Games menu title instead of the game's name.
        assertEquals(details.getString(R.string.menu_games), details.supportActionBar?.title)

        // nextView drops queued activities until the first ACTION_VIEW one and returns its data as
        // a string.
        root.findViewById<View>(R.id.btGooglePlay).performClick()
        assertEquals("https://play.google.com/store/apps/details?id=com.example.skyracer", nextView())
        // views walks the tree in pre-order, so the index follows the gallery's adapter order.
        val images = views(root).filter { it.id == R.id.ivImage }
        images[1].performClick() // the YouTube item
        assertEquals("https://www.youtube.com/watch?v=stubClip001", nextView())
        images[0].performClick() // the image item
        // Activities queued before GalleryActivity are discarded while launched searches for it.
        val gallery = launched(GalleryActivity::class.java)
        assertFalse(gallery.isFinishing)
    }

    @Test
    fun profilesSyncedAtMainStartShowInTheLists() {
        // No pairing and no token: openGames takes the continueToMain path, and the profile sync
        // at main start fills the database.
        val games = openGames().waitForFragment<GamesFragment>()
        // Seven rows must be stored before the list is checked; selectAll runs blocking on each
        // poll.
        waitFor { runBlocking { dao.selectAll() }.size == 7 }
        val mobile = games.childFragmentManager.fragments.filterIsInstance<ProfilesMobileFragment>().first()
        // The mobile list shows the custom Harbor Rush profile too, next to the standard profile
        // and the game profiles.
        waitFor { texts(mobile).containsAll(listOf("Standard gamepad", "Sky Racer", "Crystal Defense", "Harbor Rush")) }
    }

    @Test
    fun browseAndSearchMobileAndPcProfiles() {
        // A V2 pairing makes the tab a GamesFragment with a ViewPager2 of profile lists.
        pair(BlasterModel.BlasterV2("Blaster", "00:11:22:33:44:55"))
        val games = openGames().waitForFragment<GamesFragment>()
        val mobile = games.childFragmentManager.fragments.filterIsInstance<ProfilesMobileFragment>().first()
        waitFor { texts(mobile).containsAll(listOf("Standard gamepad", "Sky Racer", "Crystal Defense")) }
        // The upper-case query still matches "Sky Racer", so this search also ignores case.
        mobile.requireView().findViewById<EditText>(R.id.etSearch).setText("SKY")
        waitFor { texts(mobile).contains("Sky Racer") && !texts(mobile).contains("Crystal Defense") }

        // Page 1 holds the PC list; idle(1) comes before the child fragment lookup so the page's
        // fragment is there to find.
        games.requireView().findViewById<ViewPager2>(R.id.vpGames).currentItem = 1
        idle(1)
        val pc = games.childFragmentManager.fragments.filterIsInstance<ProfilesPcFragment>().first()
        waitFor { texts(pc).containsAll(listOf("Keyboard and mouse", "Pixel Hunt", "Crystal Defense")) }
        pc.requireView().findViewById<EditText>(R.id.etSearch).setText("pixel")
        waitFor { texts(pc).contains("Pixel Hunt") && !texts(pc).contains("Crystal Defense") }
    }

    @Test
    fun activeProfileShownAndReappliedWhenItDiffers() {
        // The peripheral is kept in the field so that blasterOff stops it after the test.
        val blaster = rememberedBlaster().also { this.blaster = it }
        val games = openGames().waitForFragment<GamesFragment>()
        // profile waits until the repository returns id 2, which this test treats as Sky Racer.
        val skyRacer = profile(2)
        // Bindings, secondary bindings and profile id all match Sky Racer, so the state the
        // blaster reports agrees with a stored profile.
        blaster.bindings = skyRacer.currentByteArray
        blaster.secondaryBindings = skyRacer.currentSecondaryByteArray
        blaster.profile = BlasterProfileModel(skyRacer.id).toByteArray()
        system.waitForConnection(blaster)
        // runServices is called on every poll so the service can process the peripheral's traffic
        // while the test waits.
        waitFor { system.runServices(); games.requireView().findViewById<TextView>(R.id.tvProfileName).text == "Sky Racer" }
        // With matching state, the blaster received no message whose first byte is 0x1E.
        assertTrue(blaster.received.none { it[0] == 0x1E.toByte() })

        // The blaster reports profile 3 with Sky Racer's bindings: the app re-applies profile 3.
        blaster.profile = BlasterProfileModel(3).toByteArray()
        // The new profile id is reported on resync while the bindings stay Sky Racer's, which
        // creates the mismatch.
        blaster.askToResync()
        // A re-apply counts as done once the bindings equal profile 3's current bytes and the
        // blaster has saved at least once.
        waitFor { system.runServices(); blaster.bindings.contentEquals(profile(3).currentByteArray) && blaster.saves > 0 }
        // Two bytes (8, 0) are put before the stored profile bytes for createFromByteArray; the id
        // parsed back must be 3.
        assertEquals(3, BlasterProfileModel.createFromByteArray(byteArrayOf(8, 0) + blaster.profile).id)
    }

    /** A profile the phone does not hold falls back to the default of the active platform (index 1: PC). */
    @Test
    fun unknownProfileFallsBackToTheDefault() {
        val blaster = rememberedBlaster().also { this.blaster = it }
        // Id 77 matches no stored profile.
        blaster.profile = BlasterProfileModel(77).toByteArray()
        // Marks the PC platform as active; the fallback target depends on it.
        blaster.activeProfileIndex = 1
        openGames().waitForFragment<GamesFragment>()
        // Id 11 is the PC default, the same profile that viewAndActivateTheStandardPcProfile
        // activates.
        val pcDefault = profile(11)
        system.waitForConnection(blaster)
        // The fallback writes the default arrays, not the current ones, so a customised profile 11
        // would still be reset to its defaults.
        waitFor { system.runServices(); blaster.bindings.contentEquals(pcDefault.defaultByteArray) && blaster.saves > 0 }
        assertTrue(blaster.secondaryBindings.contentEquals(pcDefault.secondaryDefaultByteArray))
        assertEquals(11, BlasterProfileModel.createFromByteArray(byteArrayOf(8, 0) + blaster.profile).id)
    }

    @Test
    fun viewAndActivateTheStandardMobileProfile() {
        // openProfile reports the PC standard profile as active, then opens the mobile standard
        // profile.
        val activity = openProfile(0, "Standard gamepad", DefaultProfileActivity::class.java)
        waitFor { texts(activity.window.decorView).containsAll(listOf("R2", "L2")) }
        activity.findViewById<View>(R.id.btActivate).performClick()
        waitFor { profileCommands().isNotEmpty() }
        // single fails if activation sent more than one apply command, or none.
        val intent = profileCommands().single()
        // The standard mobile profile has id 1 and platform index 0.
        assertEquals(1, intent.profile())
        assertEquals(0, intent.getIntExtra("EXTRA_INDEX_PROFILE", -1))
    }

    @Test
    fun viewAndActivateTheStandardPcProfile() {
        val activity = openProfile(1, "Keyboard and mouse", PcDefaultProfileActivity::class.java)
        waitFor { texts(activity.window.decorView).contains("Left click") }
        activity.findViewById<View>(R.id.btActivate).performClick()
        waitFor { profileCommands().isNotEmpty() }
        val intent = profileCommands().single()
        // The standard PC profile has id 11 and platform index 1, and its apply command also
        // carries the sensitivity flag and the secondary config.
        assertEquals(11, intent.profile())
        assertEquals(1, intent.getIntExtra("EXTRA_INDEX_PROFILE", -1))
        assertTrue(intent.getBooleanExtra("EXTRA_SENSITIVITY_REPORT_TYPE", false))
        assertTrue(intent.hasExtra("EXTRA_BLASTER_CONFIG_SECONDARY"))
    }

    @Test
    fun editSaveActivateAndResetAMobileMapping() {
        // Signing in must come before openProfile so that openGames takes the startSignedIn path
        // and editing is unlocked.
        val token = signIn()
        val activity = openProfile(0, "Sky Racer", BlasterMappingActivity::class.java)
        waitFor { texts(activity.window.decorView).contains("Accelerate") }
        clickText(activity.window.decorView, "Accelerate")
        val dialog = dialog<RadioListDialog>(activity)
        // Picking "Brake" in the radio list is the edit that is saved.
        views(dialog.requireDialog().window!!.decorView).filterIsInstance<RadioButton>()
            .first { it.text == "Brake" }.isChecked = true
        dialog.requireDialog().findViewById<View>(R.id.btOk).performClick()
        // Save is waited for because it only appears once the mapping differs from the stored one.
        waitFor { activity.findViewById<View>(R.id.btSave).isShown }
        activity.findViewById<View>(R.id.btSave).performClick()

        waitFor { profile(2).customizedMapping != null }
        // The entry for button code 0 must now carry command 2, locally and then on the backend.
        assertEquals(2, profile(2).customizedMapping!!.mappingEntities.first { it.buttonCode == 0 }.commandId)
        // The backend's JSON names the list mappingEntity; its first element is checked.
        assertEquals(2, backendCustomMapping(token, "MOBILE", 2)!!.getAsJsonArray("mappingEntity")[0].asJsonObject["commandId"].asInt)
        waitFor { profileCommands().isNotEmpty() }
        // Saving also applies the profile, so an apply command for id 2 is already in started.
        assertEquals(2, profileCommands().last().profile())

        waitFor { activity.findViewById<View>(R.id.btActivate).isShown }
        activity.findViewById<View>(R.id.btActivate).performClick()
        // Counts are cumulative, because started keeps every intent: save gave the first, Activate
        // the second.
        waitFor { profileCommands().size == 2 }

        waitFor { activity.findViewById<View>(R.id.btResetToDefault).isShown }
        activity.findViewById<View>(R.id.btResetToDefault).performClick()
        waitFor { profile(2).customizedMapping == null }
        // Reset deletes the backend's customized mapping as well as the local one, and a third
        // apply command follows.
        assertNull(backendCustomMapping(token, "MOBILE", 2))
        waitFor { profileCommands().size == 3 }
    }

    @Test
    fun editSaveActivateAndResetAPcKeyMapping() {
        val token = signIn()
        // Profile 12 is Pixel Hunt on the PC tab; openProfile reports the mobile standard profile
        // as active first.
        val activity = openProfile(1, "Pixel Hunt", PcBlasterMappingActivity::class.java)
        waitFor { texts(activity.window.decorView).contains("Shoot") }
        clickText(activity.window.decorView, "Shoot")
        val dialog = dialog<PcRemappingDialog>(activity)
        val boxes = views(dialog.requireDialog().window!!.decorView).filterIsInstance<CheckBox>()
        // Every checked box is cleared before two are picked, so the saved entry holds exactly
        // these two keys.
        boxes.filter { it.isChecked }.forEach { it.isChecked = false }
        boxes[1].isChecked = true
        boxes[2].isChecked = true
        // The names are read before OK because the dialog's views go away once it closes.
        val picked = listOf(boxes[1].text.toString(), boxes[2].text.toString())
        dialog.requireDialog().findViewById<View>(R.id.btOk).performClick()
        waitFor { activity.findViewById<View>(R.id.btSave).isShown }
        activity.findViewById<View>(R.id.btSave).performClick()

        waitFor { profile(12).customizedMapping != null }
        // Each picked name is turned into a command id through profile 12's command list; first
        // throws if a name is missing.
        val ids = picked.map { name -> profile(12).mapping.commands.first { it.name == name }.id }
        // The two picked keys are stored as one entity, in commandId and commandId2.
        assertTrue(profile(12).customizedMapping!!.mappingEntities.any { it.commandId == ids[0] && it.commandId2 == ids[1] })
        assertTrue(backendCustomMapping(token, "PC", 12) != null)
        waitFor { profileCommands().isNotEmpty() }
        // A PC apply command carries the secondary binding config.
        assertTrue(profileCommands().last().hasExtra("EXTRA_BLASTER_CONFIG_SECONDARY"))

        waitFor { activity.findViewById<View>(R.id.btActivate).isShown }
        activity.findViewById<View>(R.id.btActivate).performClick()
        waitFor { profileCommands().size == 2 }

        waitFor { activity.findViewById<View>(R.id.btResetToDefault).isShown }
        activity.findViewById<View>(R.id.btResetToDefault).performClick()
        waitFor { profile(12).customizedMapping == null }
        // Unlike the mobile case, no third apply command is checked here.
        assertNull(backendCustomMapping(token, "PC", 12))
    }

    /** Custom profiles are locked while signed out: a tap asks to connect an account instead. */
    @Test
    fun customProfilesAreLockedWhileSignedOut() {
        val games = openGames().waitForFragment<GamesFragment>()
        val mobile = games.childFragmentManager.fragments.filterIsInstance<ProfilesMobileFragment>().first()
        // Harbor Rush is a custom profile, and nobody is signed in.
        waitFor { texts(mobile).contains("Harbor Rush") }
        clickText(mobile.requireView(), "Harbor Rush")
        dialog<ConnectAccountDialogFragment>(games.requireActivity())
        // allStarted drains the queue, so this proves no mapping screen was requested by the tap.
        assertTrue(allStarted().none { it.component?.className == BlasterMappingActivity::class.java.name })

        // A game profile opens while signed out, but editing a command asks to connect too.
        report(profile(11), 11)
        // A connected controller is reported first (the PC default, id 11), so that a game profile
        // can open.
        clickText(mobile.requireView(), "Sky Racer")
        val mapping = launched(BlasterMappingActivity::class.java)
        waitFor { texts(mapping.window.decorView).contains("Accelerate") }
        clickText(mapping.window.decorView, "Accelerate")
        // Opening is allowed while signed out, but changing a command is not.
        dialog<ConnectAccountDialogFragment>(mapping)
    }

    /** The active-profile comparison takes both binding halves: a PC profile differing only in the second is re-applied. */
    @Test
    fun activeProfileComparedOnBothBindingHalves() {
        openGames().waitForFragment<GamesFragment>()
        val pixelHunt = profile(12)
        // The four live data values are set by hand, without report, because the two binding
        // halves come from different profiles.
        koin.get<MutableLiveData<Boolean>>(named("DI_DEVICE_CONNECTED")).value = true
        koin.get<MutableLiveData<BlasterBindingModel>>(named("DI_BLASTER_BINDING")).value =
            BlasterBindingModel(pixelHunt.currentByteArray)
        koin.get<MutableLiveData<BlasterBindingModel>>(named("DI_BLASTER_BINDING_2")).value =
            BlasterBindingModel(profile(13).currentSecondaryByteArray)
        koin.get<MutableLiveData<BlasterProfileModel>>(named("DI_BLASTER_PROFILE")).value = BlasterProfileModel(12)
        waitFor { profileCommands().isNotEmpty() }
        val intent = profileCommands().single()
        assertEquals(12, intent.profile())
        assertTrue(intent.getBooleanExtra("EXTRA_SENSITIVITY_REPORT_TYPE", false))
        // The re-applied secondary config must be Pixel Hunt's own, replacing the mismatched half.
        assertTrue(intent.getParcelableExtra<BlasterBindingModel>("EXTRA_BLASTER_CONFIG_SECONDARY")!!.byteArray
            .contentEquals(pixelHunt.currentSecondaryByteArray))
    }

    /** A mapping saved with a token the backend no longer knows asks to connect an account. */
    @Test
    fun savingWithAnExpiredTokenAsksToConnect() {
        // A non-blank token makes openGames take the startSignedIn path even though the backend
        // rejects this token.
        koin.get<SharedProvider>().authToken = "expired"
        val activity = openProfile(0, "Sky Racer", BlasterMappingActivity::class.java)
        waitFor { texts(activity.window.decorView).contains("Accelerate") }
        clickText(activity.window.decorView, "Accelerate")
        val dialog = dialog<RadioListDialog>(activity)
        views(dialog.requireDialog().window!!.decorView).filterIsInstance<RadioButton>()
            .first { it.text == "Brake" }.isChecked = true
        dialog.requireDialog().findViewById<View>(R.id.btOk).performClick()
        waitFor { activity.findViewById<View>(R.id.btSave).isShown }
        activity.findViewById<View>(R.id.btSave).performClick()
        // The save is refused, and a connect prompt appears instead of an error.
        dialog<ConnectAccountDialogFragment>(activity)
        // Nothing is stored locally when the backend refuses the save.
        assertNull(profile(2).customizedMapping)
    }

    // ---- helpers

    private fun pair(blaster: BlasterModel) {
        // Stored in SharedProvider before openGames, so the app reads the pairing as it starts.
        koin.get<SharedProvider>().pairedBlaster = blaster
    }

    private fun openGames(): FragmentActivity {
        // A null or blank token means the signed-out start; any other value, even an invalid one,
        // means the signed-in start.
        val activity = if (koin.get<SharedProvider>().authToken.isNullOrBlank()) continueToMain() else startSignedIn()
        selectTab(activity, R.id.navigation_games)
        return activity
    }

    /** Opens the Games tab with a controller connected and taps a profile of tab [tab] (0 mobile, 1 PC). */
    private fun <T : Activity> openProfile(tab: Int, name: String, type: Class<T>): T {
        // The same tab opening serves both platforms; only the reported profile and the pager page
        // differ.
        val games = openGames().waitForFragment<GamesFragment>()
        // The controller is connected and runs the standard profile of the other platform.
        val other = if (tab == 0) 11 else 1
        report(profile(other), other)
        // The pager page is set only after the report, so the list is built with the controller
        // already connected.
        games.requireView().findViewById<ViewPager2>(R.id.vpGames).currentItem = tab
        idle(1)
        val lists = games.childFragmentManager.fragments
        // Page 0 is the mobile list and any other value the PC list.
        val list = if (tab == 0) lists.filterIsInstance<ProfilesMobileFragment>().first() else lists.filterIsInstance<ProfilesPcFragment>().first()
        waitFor { texts(list).contains(name) }
        // clickText climbs to the first clickable ancestor of the matching TextView, so the whole
        // row takes the tap.
        clickText(list.requireView(), name)
        return launched(type)
    }

    /** The controller's report of its active profile and bindings, as BlasterService sets them. */
    private fun report(bindings: ProfileEntity, profileId: Int) {
        // Connected is set first, then both binding halves, and the profile id comes last.
        koin.get<MutableLiveData<Boolean>>(named("DI_DEVICE_CONNECTED")).value = true
        koin.get<MutableLiveData<BlasterBindingModel>>(named("DI_BLASTER_BINDING")).value =
            BlasterBindingModel(bindings.currentByteArray)
        koin.get<MutableLiveData<BlasterBindingModel>>(named("DI_BLASTER_BINDING_2")).value =
            BlasterBindingModel(bindings.currentSecondaryByteArray)
        koin.get<MutableLiveData<BlasterProfileModel>>(named("DI_BLASTER_PROFILE")).value =
            BlasterProfileModel(profileId)
    }

    private fun profile(id: Int): ProfileEntity {
        // The lookup runs blocking on Dispatchers.IO so the test thread can call the repository
        // directly.
        val find = { runBlocking(Dispatchers.IO) { koin.get<ProfileRepository>().getProfileById(id) } }
        // find runs once per poll and once more for the return value, so the entity returned is
        // read after the wait.
        waitFor { find() != null }
        return find()!!
    }

    /** Registers and verifies a user on the backend and stores the token as the app does. */
    private fun signIn(): String {
        val token = registerUser(backend.server!!, "player1", "player@example.com", "Secret123!")
        // Storing the token here means the next openGames takes the signed-in path.
        koin.get<SharedProvider>().authToken = token
        return token
    }

    /** The customized mapping the backend keeps for the user's profile [id], or null. */
    private fun backendCustomMapping(token: String, platform: String, id: Int): com.google.gson.JsonObject? {
        // The backend.url property is joined directly to the path, so it must end with a slash;
        // include_custom=true asks for customized_mapping to be included.
        val url = URL(System.getProperty("backend.url") + "buttonprofiles?platform=$platform&include_custom=true")
        val connection = url.openConnection() as HttpURLConnection
        // The backend expects a "Token" scheme in the Authorization header.
        connection.setRequestProperty("Authorization", "Token $token")
        val list = JsonParser.parseString(connection.inputStream.bufferedReader().readText()).asJsonArray
        // first throws if the list has no profile with this id; a customized_mapping that is JSON
        // null is returned as null.
        val mapping = list.map { it.asJsonObject }.first { it["id"].asInt == id }["customized_mapping"]
        return if (mapping.isJsonNull) null else mapping.asJsonObject
    }

    /**
     * This list grows across profileCommands calls, because the shadow's queue is drained into it
     * while nothing is ever removed.
     */
    private val started = mutableListOf<Intent>()

    /** The activities started since the last look. */
    private fun allStarted(): List<Intent> {
        val list = mutableListOf<Intent>()
        // Each nextStartedActivity call removes one intent; the loop stops at the first null, so
        // later calls see only newer starts.
        while (true) list += shadowOf(app).nextStartedActivity ?: break
        return list
    }

    /** The BlasterService starts with command 10 (apply a profile) so far. */
    private fun profileCommands(): List<Intent> {
        // New service starts are added to started, and then the whole history is filtered, which
        // lets tests compare running totals.
        while (true) started += shadowOf(app).nextStartedService ?: break
        val commands = started.filter {
            // Only BlasterService intents whose EXTRA_COMMAND is 10 are kept; a missing extra
            // reads as -1 and is dropped.
            it.component?.className == BlasterService::class.java.name && it.getIntExtra("EXTRA_COMMAND", -1) == 10
        }
        return commands
    }

    /**
     * Throws if the intent has no EXTRA_BLASTER_PROFILE extra.
     */
    private fun Intent.profile() = getParcelableExtra<BlasterProfileModel>("EXTRA_BLASTER_PROFILE")!!.id

    /** The next activity started with ACTION_VIEW, as its address. */
    private fun nextView(): String {
        // The sequence ends at the first null; first throws if no ACTION_VIEW intent is queued,
        // and it consumes every intent in front of that one.
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        return intent.data.toString()
    }

    /** Starts the activity of type [type] the app asked to start, as Android would. */
    private fun <T : Activity> launched(type: Class<T>): T {
        var intent: Intent? = null
        waitFor {
            // Once found, the intent is kept, so later polls consume nothing more; non-matching
            // activities before it are dropped.
            intent = intent ?: generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == type.name }
            intent != null
        }
        // The intent carries the extras the app put in, and setup() runs the activity through its
        // start lifecycle to resumed.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private inline fun <reified T : DialogFragment> dialog(activity: FragmentActivity): T {
        // Nested fragments are searched as well, because a dialog can be shown from a child
        // fragment manager.
        waitFor { allFragments(activity.supportFragmentManager).any { it is T } }
        val dialog = allFragments(activity.supportFragmentManager).filterIsInstance<T>().first()
        // Being added is not enough: the test also waits until the dialog is actually showing
        // before it touches its views.
        waitFor { dialog.dialog?.isShowing == true }
        return dialog
    }

    private fun allFragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    private fun texts(fragment: Fragment) = texts(fragment.requireView())

    private fun texts(view: View) = visibleTexts(view)

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Taps the shown text [text], on the nearest view that takes clicks. */
    private fun clickText(root: View, text: String) {
        // Only shown TextViews whose whole text equals the given text match, and the first in tree
        // order wins; first throws if none matches.
        var view: View? = views(root).first { it is TextView && it.isShown && it.text.toString() == text }
        // Parents are followed until one has a click listener, so a row whose label has no
        // listener is still tapped.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        // Throws if no view up to the root takes clicks.
        view!!.performClick()
        // One idle step lets the click's posted work run before the caller checks for its effects.
        idle(1)
    }
}

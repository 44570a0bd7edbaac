/*
 * Drives the Account tab end to end under Robolectric, against the BackendServer that BackendRule
 * starts for each test. Each test either signs in before the app starts or skips sign-in, then
 * clicks through the profile, edit, avatar, e-mail, password, delete-account, log-out and info
 * screens. Results are checked in the views and also by calling the server's HTTP API directly
 * with the token held in the Koin SharedProvider. Robolectric only records the activities the app
 * starts, so next builds each one from its recorded intent, and results are handed back with
 * receiveResult. All waiting runs the main looper through waitFor and idle.
 */
package com.brivator.arkade

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager2.widget.ViewPager2
import com.brivator.arkade.data.local.CountryModel
import com.brivator.arkade.data.local.shared.SharedProvider
import com.brivator.arkade.data.network.entity.UserProfileEntity
import com.brivator.arkade.data.network.entity.error.ApiErrorCodes
import com.brivator.arkade.ui.screens.account.info.InfoFragment
import com.brivator.arkade.ui.screens.account.info.about.AboutActivity
import com.brivator.arkade.ui.screens.account.info.help.HelpActivity
import com.brivator.arkade.ui.screens.account.profile.ProfileFragment
import com.brivator.arkade.ui.screens.account.profile.edit.EditProfileActivity
import com.brivator.arkade.ui.screens.account.profile.edit.avatar.AddAvatarFragment
import com.brivator.arkade.ui.screens.account.profile.edit.avatar.AddAvatarHolderActivity
import com.brivator.arkade.ui.screens.account.profile.edit.delete_account.DeleteAccountActivity
import com.brivator.arkade.ui.screens.account.profile.edit.email.ChangeEmailHolderActivity
import com.brivator.arkade.ui.screens.account.profile.edit.password.ChangePasswordActivity
import com.brivator.arkade.ui.screens.app.AppActivity
import com.brivator.arkade.ui.screens.connect_account.ConnectAccountFragment
import com.brivator.arkade.view.ArkadeEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import kotlin.reflect.KClass

/**
 * The account that openAccountTab registers; register gives PASSWORD to every user it creates, and
 * the log-in checks reuse NAME and PASSWORD.
 */
private const val NAME = "alice"
private const val EMAIL = "alice@example.com"
private const val PASSWORD = "Secret-pass1"

/** The Account tab from the app's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountTest {

    /**
     * Starts a fresh server before each test and stops it, and Koin, after each one, so users,
     * codes and the server clock never carry over between tests.
     */
    @get:Rule
    val backend = BackendRule()

    /**
     * A getter, so each use reads the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The code the server sent when EMAIL signed up; only register sets it, and waitForNewCode
     * uses it to tell a later code apart.
     */
    private var signUpCode: String? = null
    /**
     * Looked up on every access, because BackendRule stops Koin after each test and a kept
     * instance would belong to a stopped graph.
     */
    private val shared get() = GlobalContext.get().koin.get<SharedProvider>()

    // ---- profile page

    @Test
    fun profileShowsStoredUser() {
        // openAccountTab stores the token and profile before the app starts, so the page opens
        // signed in.
        val profile = openAccountTab().waitForFragment<ProfileFragment>()
        val texts = visibleTexts(profile.requireView())
        assertTrue(texts.containsAll(listOf(NAME, EMAIL)))
        // While signed in, the prompt to connect an account stays hidden.
        assertFalse(profile.requireView().findViewById<View>(R.id.tvConnect).isShown)
    }

    @Test
    fun signedOutProfileOffersToConnect() {
        // Skipping login leaves no token, so the profile page is signed out.
        val activity = continueToMain()
        selectTab(activity, R.id.navigation_account)
        val connect = activity.waitForFragment<ProfileFragment>().requireView().findViewById<View>(R.id.tvConnect)
        assertTrue(connect.isShown)
        connect.performClick()
        // Fails after waitFor's 10 s unless the click navigates to ConnectAccountFragment.
        activity.waitForFragment<ConnectAccountFragment>()
    }

    @Test
    @Config(shadows = [BerlinGeocoder::class])
    fun editPersonalInfoAndDetectCountry() {
        val profile = openAccountTab().waitForFragment<ProfileFragment>()
        val view = profile.requireView()
        // Polls the TextView until it shows the text; waitFor's final assertion fails the test
        // after 10 s.
        fun shows(id: Int, text: String) = waitFor { view.findViewById<TextView>(id).text == text }

        view.findViewById<View>(R.id.clGender).performClick()
        // The gender radio items carry an enum tag, matched here by its constant name.
        pick(profile) { (it.tag as? Enum<*>)?.name == "FEMALE" }
        shows(R.id.tvGender, app.getString(R.string.gender_female))

        view.findViewById<View>(R.id.clBorn).performClick()
        val date = dialog(profile)
        // DatePicker months count from zero, so month 0 is January, and the label shows it as 01.
        date.findViewById<DatePicker>(R.id.datePicker).updateDate(2000, 0, 15)
        date.findViewById<View>(R.id.btOk).performClick()
        shows(R.id.tvBorn, "2000-01-15")

        view.findViewById<View>(R.id.clCountry).performClick()
        // Country items are tagged with a CountryModel; the one with code FR is checked.
        pick(profile) { (it.tag as? CountryModel)?.code == "FR" }
        shows(R.id.tvCountry, "France")
        // The server stores the gender in lower case and the country as its two-letter code; the
        // three fields are read in the order listed.
        assertEquals(listOf("female", "2000-01-15", "FR"), me().let { p -> listOf("gender", "birthday", "location").map { p[it].asString } })

        // Auto-detect: the network location's country, found by the geocoder.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Location permission was granted first, so this click turns auto-detection on without a
        // permission request; idle(1) lets the app handle it.
        view.findViewById<View>(R.id.clDetectCountry).performClick()
        idle(1)
        // The choice is kept in SharedProvider.
        assertTrue(shared.autoDetectCountry)
        // The coordinates do not matter, because BerlinGeocoder answers DE for any location; the
        // simulated fix makes the app pick Germany and send it to the server.
        shadowOf(app.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 52.5; longitude = 13.4 })
        shows(R.id.tvCountry, "Germany")
        assertEquals("DE", me()["location"].asString)
    }

    // ---- edit profile

    @Test
    fun changeUsernameAndRejectTakenOne() {
        val edit = openEditProfile()
        val name = edit.findViewById<TextInputLayout>(R.id.tilName).editText!!
        assertEquals(NAME, name.text.toString())
        // The field starts with the stored name; confirming the new name goes to the server.
        name.setText("bob")
        edit.findViewById<View>(R.id.ivUsernameDone).performClick()
        // Success shows only as a toast, so the test waits for its exact text.
        waitFor { ShadowToast.getTextOfLatestToast() == "The username is changed to bob." }
        assertEquals("bob", me()["username"].asString)
        // The profile cached in SharedProvider is updated as well as the server's.
        assertEquals("bob", shared.userProfile!!.username)

        // carol is created straight through the API, so her name is taken without going through
        // the UI.
        register("carol", "carol@example.com")
        name.setText("carol")
        edit.findViewById<View>(R.id.ivUsernameDone).performClick()
        // The error toast is compared, after trimming surrounding whitespace, with the app's
        // string resource.
        waitFor { ShadowToast.getTextOfLatestToast()?.trim() == app.getString(R.string.error_username_is_already_exist) }
        // The refused name leaves the server's username unchanged.
        assertEquals("bob", me()["username"].asString)
    }

    @Test
    fun changeAvatarWithCamera() {
        // The main activity is kept so the test can switch tabs on it at the end.
        val main = openAccountTab()
        // Clicks the user row on the profile page and builds the EditProfileActivity that the
        // click started.
        val edit = next(main.waitForFragment<ProfileFragment>(), R.id.clUser, EditProfileActivity::class)
        // The photo taken below is red; until it is uploaded the placeholder shows.
        fun showsPhoto(image: ImageView) = (image.drawable as? BitmapDrawable)?.bitmap
            ?.let { it.getPixel(it.width / 2, it.height / 2) == Color.RED } == true
        // No red photo is shown before the upload.
        assertFalse(showsPhoto(edit.findViewById(R.id.ivAvatar)))
        edit.findViewById<View>(R.id.flAvatar).performClick()
        val holder = next(edit, AddAvatarHolderActivity::class)
        val fragment = holder.waitForFragment<AddAvatarFragment>()
        // A camera app is installed and the camera may be used.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // A made-up camera package, with an ACTION_IMAGE_CAPTURE filter in the default category,
        // so the app finds an activity to handle the capture intent.
        val camera = ComponentName("camera", "camera.Capture")
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera,
            IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        fragment.requireView().findViewById<View>(R.id.ivAvatar).performClick()
        // Chooses the camera entry in the dialog the avatar tap opens.
        dialog(fragment).findViewById<View>(R.id.cameraItem).performClick()
        idle(1)
        // The capture was started for a result from the holder activity, which receives it below.
        val capture = shadowOf(holder).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // The camera app writes its photo to the file the app's FileProvider shares.
        val output = capture.intent.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The output Uri comes from a FileProvider whose authority is the app's package name.
        assertEquals("com.brivator.arkade", output.authority)
        // single() asserts that the app created exactly one file in its Pictures folder; an 8×8
        // red PNG is written into it, as the camera app would.
        val photo = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.single()
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // RESULT_OK comes with no data intent, so the app has to read the photo from the
        // EXTRA_OUTPUT file.
        shadowOf(holder).receiveResult(capture.intent, Activity.RESULT_OK, null)
        idle(1)
        val upload = fragment.requireView().findViewById<View>(R.id.btUpload)
        // The upload button is enabled only once the photo has loaded.
        waitFor { upload.isEnabled }
        upload.performClick()
        // After the upload the holder finishes with RESULT_OK.
        waitFor { holder.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(holder).resultCode)
        // The server's avatar record points under /media/avatars/ once the upload has been stored.
        assertTrue(call("GET", "/profiles/avatar/get/", token = shared.authToken).second["originalurl"].asString.contains("/media/avatars/"))

        // Back on the edit screen, and on the profile page after switching tabs, the photo shows.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(edit)
        // Once resumed, the edit screen shows the uploaded photo in place of the placeholder.
        waitFor { showsPhoto(edit.findViewById(R.id.ivAvatar)) }
        // Switching to another tab and back makes the profile page show again, now with the photo.
        selectTab(main, R.id.navigation_blaster)
        selectTab(main, R.id.navigation_account)
        waitFor { showsPhoto(main.waitForFragment<ProfileFragment>().requireView().findViewById(R.id.ivAvatar)) }
    }

    @Test
    fun changeEmailWithCode() {
        val edit = openEditProfile()
        edit.findViewById<View>(R.id.clEmail).performClick()
        // peek leaves the intent in place for next, and keeps it so the holder's result can be
        // delivered for it later.
        val started = shadowOf(edit).peekNextStartedActivityForResult().intent
        val holder = next(edit, ChangeEmailHolderActivity::class)
        holder.editText(R.id.aetNewEmail).text = "new@example.com"
        holder.editText(R.id.aetPassword).text = PASSWORD
        holder.findViewById<View>(R.id.btChangeEmail).performClick()
        // The resend link appears once the server has sent a code to the new address.
        waitFor { holder.findViewById<View>(R.id.tvResend)?.isShown == true }
        // lastCode reads the code that the server "e-mailed" to the new address.
        holder.editText(R.id.aetCode).text = backend.server!!.lastCode("new@example.com")
        holder.findViewById<View>(R.id.btContinue).performClick()
        waitFor { holder.isFinishing }
        assertEquals("new@example.com", me()["email"].asString)
        // Hands the holder's result back to the edit screen, as Android would, so it shows the new
        // address.
        shadowOf(edit).receiveResult(started, shadowOf(holder).resultCode, shadowOf(holder).resultIntent)
        waitFor { visibleTexts(edit.window.decorView).contains("new@example.com") }
        assertEquals("new@example.com", shared.userProfile!!.email)
    }

    @Test
    fun changePasswordAndRejectWrongOldOne() {
        val edit = openEditProfile()
        edit.findViewById<View>(R.id.clPassword).performClick()
        val screen = next(edit, ChangePasswordActivity::class)
        // A wrong old password makes the server answer USER_PASSWORD_IS_INVALID, which the screen
        // shows on that field and does not close.
        screen.editText(R.id.aetOldPassword).text = "Wrong-pass9"
        screen.editText(R.id.aetNewPassword).text = "N3w-secret-pass"
        screen.findViewById<View>(R.id.btChangePassword).performClick()
        waitFor { screen.editText(R.id.aetOldPassword).error == app.getString(ApiErrorCodes.USER_PASSWORD_IS_INVALID.messageRes!!) }
        assertFalse(screen.isFinishing)

        screen.editText(R.id.aetOldPassword).text = PASSWORD
        screen.findViewById<View>(R.id.btChangePassword).performClick()
        waitFor { screen.isFinishing }
        // Logging in with the new password returns 200, so the change reached the server.
        assertEquals(200, call("POST", "/auth/login/", mapOf("login" to NAME, "password" to "N3w-secret-pass")).first)
    }

    @Test
    fun deleteAccountWithCode() {
        val edit = openEditProfile()
        edit.findViewById<View>(R.id.tvDeleteAccount).performClick()
        val screen = next(edit, DeleteAccountActivity::class)
        // Nothing is clicked, so the delete screen requests its code by itself when it opens.
        waitForNewCode(EMAIL)
        screen.editText(R.id.aetCode).text = backend.server!!.lastCode(EMAIL)
        screen.findViewById<View>(R.id.btContinue).performClick()
        // The app restarts itself once the account is deleted.
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        assertRestart(screen)
        // The old credentials are refused with 400 once the account is gone.
        assertEquals(400, call("POST", "/auth/login/", mapOf("login" to NAME, "password" to PASSWORD)).first)
    }

    @Test
    fun wrongOrExpiredCodeIsRefused() {
        val edit = openEditProfile()
        edit.findViewById<View>(R.id.tvDeleteAccount).performClick()
        val delete = next(edit, DeleteAccountActivity::class)
        waitForNewCode(EMAIL)
        // Enters a code, submits it, and waits for the given error message to show on the code
        // field.
        fun deleteWith(code: String, error: ApiErrorCodes) {
            delete.editText(R.id.aetCode).text = code
            delete.findViewById<View>(R.id.btContinue).performClick()
            waitFor { delete.editText(R.id.aetCode).error == app.getString(error.messageRes!!) }
        }
        val code = backend.server!!.lastCode(EMAIL)!!
        // Always a six-digit code that differs from the real one: 111111 if the real code is
        // 000000, otherwise 000000; the server answers CODE_NOT_FOUND.
        deleteWith(if (code == "000000") "111111" else "000000", ApiErrorCodes.CODE_NOT_FOUND)
        // Moves the server's clock on by 660000 ms (11 minutes); the test expects the real code to
        // have expired by then.
        backend.server!!.advanceClock(11 * 60 * 1000L)
        deleteWith(code, ApiErrorCodes.CODE_IS_EXPIRED)
        assertFalse(delete.isFinishing)
        // The account still exists after both refusals.
        assertEquals(200, call("GET", "/profiles/me/", token = shared.authToken).first)

        // The same flow as changeEmailWithCode, except that the clock moves on before the code is
        // entered.
        edit.findViewById<View>(R.id.clEmail).performClick()
        val holder = next(edit, ChangeEmailHolderActivity::class)
        holder.editText(R.id.aetNewEmail).text = "new@example.com"
        holder.editText(R.id.aetPassword).text = PASSWORD
        holder.findViewById<View>(R.id.btChangeEmail).performClick()
        waitFor { holder.findViewById<View>(R.id.tvResend)?.isShown == true }
        backend.server!!.advanceClock(11 * 60 * 1000L)
        holder.editText(R.id.aetCode).text = backend.server!!.lastCode("new@example.com")
        holder.findViewById<View>(R.id.btContinue).performClick()
        waitFor { holder.editText(R.id.aetCode).error == app.getString(ApiErrorCodes.CODE_IS_EXPIRED.messageRes!!) }
        assertFalse(holder.isFinishing)
        // The expired code leaves the stored e-mail unchanged.
        assertEquals(EMAIL, me()["email"].asString)
    }

    @Test
    fun logOutShowsConnectPrompt() {
        val edit = openEditProfile()
        // Kept before logging out, because the restart clears SharedProvider's copy.
        val token = shared.authToken
        edit.findViewById<View>(R.id.tvLogOut).performClick()
        waitFor { shadowOf(edit).peekNextStartedActivity() != null }
        val restart = assertRestart(edit)
        // The server no longer accepts the old token.
        assertEquals(401, call("GET", "/profiles/me/", token = token).first)

        // The restarted app opens its main screen, where the profile page offers to connect.
        val activity = startSignedIn(restart)
        selectTab(activity, R.id.navigation_account)
        val profile = activity.waitForFragment<ProfileFragment>().requireView()
        waitFor { profile.findViewById<View>(R.id.tvConnect).isShown }
        // While signed out, the profile content is hidden and only the connect prompt shows.
        assertFalse(profile.findViewById<View>(R.id.svContent).isShown)
    }

    // ---- info page

    @Test
    fun aboutShowsVersion() {
        // openInfo has already turned the account pager to the info page.
        val about = next(openInfo(), R.id.tvAbout, AboutActivity::class)
        assertEquals("2.2.3", about.findViewById<TextView>(R.id.tvVersion).text.toString())
    }

    @Test
    fun helpShowsContacts() {
        val help = next(openInfo(), R.id.tvHelp, HelpActivity::class)
        assertTrue(visibleTexts(help.window.decorView).containsAll(
            listOf(app.getString(R.string.help_text), app.getString(R.string.contact_email))))
    }

    @Test
    fun termsAndPrivacyOpenInBrowser() {
        val info = openInfo()
        // Pairs each link view with the string resource of the URL it should open.
        for ((id, link) in listOf(R.id.tvTermsOfService to R.string.link_terms_of_service, R.id.tvPrivacyPolicy to R.string.link_privacy_policy)) {
            info.requireView().findViewById<View>(id).performClick()
            // nextStartedActivity removes the intent it returns, so each pass checks the intent
            // its own click started.
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(app.getString(link), intent.dataString)
        }
    }

    // ---- helpers

    /** Calls the backend stand-in with a JSON body, as a client of its HTTP API. */
    private fun call(method: String, path: String, body: Map<String, String>? = null, token: String? = null): Pair<Int, JsonObject> {
        // The trailing slash is trimmed from backend.url because every path given here starts with
        // one.
        val connection = URL(System.getProperty("backend.url").trimEnd('/') + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        // The Authorization header is sent only when a token is given.
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            // Gson writes the map as a flat JSON object of strings.
            connection.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
        }
        // HttpURLConnection throws when the input stream is read for a status of 400 or more, so
        // error replies are read from errorStream.
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        // Returns the status together with the body parsed as a JSON object; a body that is not a
        // JSON object would make the parse throw.
        return connection.responseCode to Gson().fromJson(stream.reader().readText(), JsonObject::class.java)
    }

    /** Creates and verifies a user through the backend's API; returns its token. */
    private fun register(name: String, email: String): String {
        // The reply is ignored; the verification code is read from the server's record of sent
        // codes.
        call("POST", "/auth/registration/", mapOf("username" to name, "email" to email, "password" to PASSWORD))
        val code = backend.server!!.lastCode(email)!!
        // Remembers the sign-up code of the main account for waitForNewCode.
        if (email == EMAIL) signUpCode = code
        // Verifying the code returns the token of the new user.
        return call("POST", "/auth/registration/verify/", mapOf("email" to email, "code" to code)).second["token"].asString
    }

    /**
     * The signed-in user's profile as the server holds it, read with the app's current token.
     */
    private fun me() = call("GET", "/profiles/me/", token = shared.authToken).second

    /** Signs in with a token and profile from the backend, starts the app and opens the Account tab. */
    private fun openAccountTab(): AppActivity {
        // The token and profile are stored before the app starts, so the splash takes the
        // signed-in path to the main screen.
        val token = register(NAME, EMAIL)
        shared.authToken = token
        shared.userProfile = Gson().fromJson(call("GET", "/profiles/me/", token = token).second, UserProfileEntity::class.java)
        val activity = startSignedIn()
        selectTab(activity, R.id.navigation_account)
        return activity
    }

    private fun openEditProfile(): EditProfileActivity {
        val activity = openAccountTab()
        // The user row opens the edit screen.
        activity.waitForFragment<ProfileFragment>().requireView().findViewById<View>(R.id.clUser).performClick()
        return next(activity, EditProfileActivity::class)
    }

    private fun openInfo(): InfoFragment {
        val activity = continueToMain()
        selectTab(activity, R.id.navigation_account)
        // Page 1 of the account pager holds InfoFragment; idle(1) lets it attach before the wait.
        activity.findViewById<ViewPager2>(R.id.vpAccount).currentItem = 1
        idle(1)
        return activity.waitForFragment<InfoFragment>()
    }

    /** Starts the activity the given one started last, as Android would. */
    private fun <T : Activity> next(from: Activity, type: KClass<T>): T {
        // Removes the last started intent and asserts it targets the expected activity class.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.java.name, intent.component?.className)
        // setup() takes the activity through create, start and resume before it is returned.
        val activity = Robolectric.buildActivity(type.java, intent).setup().get()
        idle(1)
        return activity
    }

    private fun <T : Activity> next(from: Fragment, viewId: Int, type: KClass<T>): T {
        // Clicks the view, then builds whatever activity the fragment's host started.
        from.requireView().findViewById<View>(viewId).performClick()
        return next(from.requireActivity(), type)
    }

    /** Asserts that the app restarts to its welcome screen without the user's data. */
    private fun assertRestart(from: Activity): Intent {
        // Removes the restart intent, so a later nextStartedActivity will not see it again.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(AppActivity::class.java.name, intent.component?.className)
        // -1 is returned when the extra is missing, so a restart without a destination fails here.
        assertEquals(R.id.gacWelcome, intent.getIntExtra("EXTRA_DESTINATION", -1))
        // Signing out clears the token and profile before the restart.
        assertNull(shared.authToken)
        assertNull(shared.userProfile)
        return intent
    }

    /** The window of the dialog the fragment shows. */
    private fun dialog(parent: Fragment): View {
        // Waits for a DialogFragment that is showing, then takes the last one the fragment manager
        // lists as the current dialog.
        waitFor { parent.childFragmentManager.fragments.any { it is DialogFragment && it.dialog?.isShowing == true } }
        return parent.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireDialog().window!!.decorView
    }

    /** Checks the radio item that matches in the list dialog and confirms it. */
    private fun pick(parent: Fragment, match: (RadioButton) -> Boolean) {
        val view = dialog(parent)
        val group = view.findViewById<RadioGroup>(R.id.rgList)
        (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.first(match).isChecked = true
        view.findViewById<View>(R.id.btOk).performClick()
    }

    /** Waits until the backend has "e-mailed" a code other than the sign-up one. */
    private fun waitForNewCode(email: String) {
        // Waits until lastCode differs from signUpCode.
        waitFor { backend.server!!.lastCode(email) != signUpCode }
    }

    /**
     * Every field on these screens is an ArkadeEditText, whose text and error are set and read
     * directly.
     */
    private fun FragmentActivity.editText(id: Int) = findViewById<ArkadeEditText>(id)
}

/** A geocoder that places every location in Germany. */
@Implements(Geocoder::class)
class BerlinGeocoder {
    /**
     * Replaces Geocoder.getFromLocation under Robolectric: it ignores all arguments and returns
     * one Address with only its country code, DE, set.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.ROOT).apply { countryCode = "DE" })
}

/*
 * Drives the app's sign-in flows end to end under Robolectric: tapping through login, sign-up,
 * e-mail verification, registration details, avatar upload, Play Games sign-in, password reset and
 * a rejected token. Tests press views and answer dialogs and outgoing intents, then wait for the
 * navigation destination or view state the app should reach. Results are checked against both the
 * app's shared preferences and direct API calls through the Koin-registered ApiHelper. The private
 * helpers build each test from shared steps: openConnectAccount feeds openLogin and signUp, and
 * signUp feeds signUpAndVerify. Each helper ends by idling so the next step sees settled UI.
 */
package com.brivator.arkade

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.brivator.arkade.data.local.shared.SharedProvider
import com.brivator.arkade.data.network.ApiHelper
import com.brivator.arkade.data.network.ProfileApiService
import com.brivator.arkade.data.network.request.AuthorizationVerificationRequest
import com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.ForgotPasswordHolderActivity
import com.brivator.arkade.ui.screens.app.AppActivity
import com.brivator.arkade.view.ArkadeEditText
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.Locale

/**
 * The sign-in jobs from the app's start against the backend stand-in: log in, sign up, verify the
 * e-mail, registration info and avatar, Play Games sign-in, forgotten password and a rejected token.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInTest {

    /**
     * JUnit rule whose server exposes the verification codes it issued and a clock the tests can
     * move forward.
     */
    @get:Rule
    val backend = BackendRule()

    /**
     * Both getters resolve from the global Koin context on every access rather than caching, so
     * each test sees the instances registered at that moment.
     */
    private val api get() = GlobalContext.get().koin.get<ApiHelper>()
    private val prefs get() = GlobalContext.get().koin.get<SharedProvider>()

    @Test
    fun logInWithUsernameOpensMain() {
        // The account is created and verified through the API first, so the test only exercises
        // the login screen.
        registerUser("anna", "anna@example.com", "secret123")
        val activity = openLogin()
        logIn(activity, "anna", "secret123")
        waitForDestination(activity, R.id.mainFragment)
        // A successful login must also have stored the user's profile in preferences.
        assertEquals("anna", prefs.userProfile?.username)
    }

    @Test
    fun signUpOpensVerificationForTheEmail() {
        val activity = signUp("bob", "bob@example.com")
        assertTrue(text(activity, R.id.tvDescription).contains("bob@example.com"))
        // The server must have issued a code for this address, which later steps type in.
        assertNotNull(backend.server!!.lastCode("bob@example.com"))
    }

    @Test
    fun verifyEmailWithResentCodeOpensUserInfo() {
        val activity = signUp("carl", "carl@example.com")
        click(activity, R.id.tvResendCode)
        // Resending shows a toast naming the address the code went to.
        waitFor { ShadowToast.getLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("carl@example.com"))
        enterCode(activity, backend.server!!.lastCode("carl@example.com"))
        waitForDestination(activity, R.id.userInfoRegistrationFragment)
        // Verification alone already stores the profile, before any registration details are
        // filled in.
        assertEquals("carl", prefs.userProfile?.username)
    }

    @Test
    @Config(shadows = [ParisGeocoder::class])
    fun registrationInfoFillsGenderBirthdayAndCountry() {
        val activity = signUpAndVerify("dora", "dora@example.com")
        // Waits for the unset placeholder so the later comparison proves the pick changed the
        // label.
        waitFor { text(activity, R.id.tvGender) == activity.getString(R.string.profile_select) }
        pickInRadioList(activity, R.id.clGender, activity.getString(R.string.gender_female))
        waitFor { text(activity, R.id.tvGender) == activity.getString(R.string.gender_female) }

        // A birthday twenty years back, well above the age limit tested in
        // birthdayUnderThirteenIsRefused.
        val born = Calendar.getInstance().apply { add(Calendar.YEAR, -20) }
        pickDate(activity, born)
        waitFor { text(activity, R.id.tvBorn) == dateString(born) }

        pickInRadioList(activity, R.id.clCountry, "Germany")
        waitFor { text(activity, R.id.tvCountry) == "Germany" }

        // Auto-detect: the permission is granted and the network provider reports a French location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Turning on detection with the permission already granted flips the switch and starts
        // listening for location.
        click(activity, R.id.clDetectCountry)
        idle(1)
        assertTrue(activity.findViewById<CompoundButton>(R.id.swDetectCountry).isChecked)
        // ParisGeocoder answers "FR" for any coordinates, so the simulated fix replaces the manual
        // choice of Germany with France.
        val location = Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 48.85; longitude = 2.35 }
        shadowOf(activity.getSystemService(LocationManager::class.java))
            .simulateLocation(location)
        waitFor { text(activity, R.id.tvCountry) == "France" }
        assertTrue(prefs.autoDetectCountry)

        click(activity, R.id.btNext)
        waitForDestination(activity, R.id.addAvatarRegistrationFragment)
        val profile = runBlocking { api.getUserProfile() }
        // The saved profile holds the gender key, the "yyyy-MM-dd" date and the country code
        // rather than the shown name.
        assertEquals(listOf("female", dateString(born), "FR"), listOf(profile.gender, profile.birthday, profile.location))
    }

    @Test
    fun registrationAvatarFromTheCameraIsUploaded() {
        val activity = signUpAndVerify("emil", "emil@example.com")
        click(activity, R.id.tvSkip)
        waitForDestination(activity, R.id.addAvatarRegistrationFragment)
        // A camera app is installed and the user grants the camera permission.
        val camera = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "camera.app"; name = "camera.app.Capture" }
        }
        // Without a matching ResolveInfo the capture intent would resolve to no activity.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Upload stays disabled until a photo has been taken.
        assertFalse(activity.findViewById<View>(R.id.btUpload).isEnabled)
        // A capture the user cancels leaves upload off.
        click(activity, R.id.ivAvatar)
        idle(1)
        dialog(activity).dialog!!.findViewById<View>(R.id.cameraItem).performClick()
        idle(1)
        // nextStartedActivityForResult consumes the pending intent, so the second attempt below
        // starts a fresh one.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        idle(1)
        assertFalse(activity.findViewById<View>(R.id.btUpload).isEnabled)

        click(activity, R.id.ivAvatar)
        idle(1)
        val picker = dialog(activity)
        picker.dialog!!.findViewById<View>(R.id.cameraItem).performClick()
        idle(1)
        // peek leaves the intent in place; only its request is needed to send the result back.
        val capture = shadowOf(activity).peekNextStartedActivityForResult().intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // The camera app writes the photo to the file behind the app's FileProvider URI.
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("com.brivator.arkade", output.authority)
        // The photo is written where the URI's last segment points inside the app's external
        // Pictures directory, so the app can read it back after RESULT_OK.
        val photo = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.resolve(output.lastPathSegment!!)
        photo.outputStream().use {
            // A 32 by 32 bitmap saved as JPEG at quality 90 is enough to count as a captured
            // photo.
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, Intent())
        waitFor { activity.findViewById<View>(R.id.btUpload).isEnabled }

        click(activity, R.id.btUpload)
        waitForDestination(activity, R.id.mainFragment)
        // After upload the avatar reported by the profile service has an original URL.
        assertNotNull(runBlocking { GlobalContext.get().koin.get<ProfileApiService>().getAvatar() }.originalUrl)
    }

    @Test
    fun playGamesSignInOpensMain() {
        val activity = openConnectAccount()
        click(activity, R.id.tvLoginGoogle)
        answerGoogleSignIn(activity, "4/server-auth-code")
        waitForDestination(activity, R.id.mainFragment)
        // The account created from the Play Games code gets a username beginning with "player_".
        assertTrue(prefs.userProfile!!.username!!.startsWith("player_"))
    }

    @Test
    fun forgotPasswordSetsANewPassword() {
        registerUser("fred", "fred@example.com", "secret123")
        val login = openLogin()
        click(login, R.id.tvForgotPassword)
        // Consuming the started intent lets the test build the reset activity from exactly what
        // login sent.
        val started = shadowOf(login).nextStartedActivity
        assertEquals(ForgotPasswordHolderActivity::class.java.name, started.component?.className)
        val activity = Robolectric.buildActivity(ForgotPasswordHolderActivity::class.java, started).setup().get()

        type(activity, R.id.aetEmail, "fred@example.com")
        // Offline, the request fails with the connection message.
        online(false)
        click(activity, R.id.btContinue)
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.error_internet_connection) }
        online(true)
        click(activity, R.id.btContinue)
        waitFor { forgotDestination(activity) == R.id.resetPasswordValidationFragment }
        type(activity, R.id.aetCode, backend.server!!.lastCode("fred@example.com"))
        click(activity, R.id.btContinue)
        waitFor { forgotDestination(activity) == R.id.newPasswordFragment }
        type(activity, R.id.aetNewPassword, "changed456")
        click(activity, R.id.btContinue)
        // Setting the new password finishes the reset activity with RESULT_OK.
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The old password no longer matters; logging in with the new one must return a token.
        assertNotNull(runBlocking { api.login("fred", "changed456") }.token)
    }

    /** The backend rejects the stored token, the session is dropped and sign-in opens again. */
    @Test
    fun rejectedTokenOpensConnectAccount() {
        val activity = signUpAndVerify("gina", "gina@example.com")
        // Any request from now on carries a token the backend rejects.
        prefs.authToken = "expired-token"
        // Choosing a gender triggers a profile request, which fails with the rejected token.
        pickInRadioList(activity, R.id.clGender, activity.getString(R.string.gender_male))
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        // The restart intent the app started is used to build a fresh AppActivity, which must land
        // on the connect screen.
        val reopened = Robolectric.buildActivity(AppActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitForDestination(reopened, R.id.connectAccountFragment)
        assertTrue(prefs.authToken.isNullOrEmpty())
    }

    @Test
    fun loginErrorsWrongPasswordAndUnverifiedUser() {
        registerUser("hugo", "hugo@example.com", "secret123")
        // This user is registered but never verified.
        runBlocking { api.authorization("ida", "ida@example.com", "secret123") }
        val activity = openLogin()
        // The e-mail works as the login name too; a wrong password only marks the password field.
        logIn(activity, "hugo@example.com", "wrong1234")
        waitFor { activity.findViewById<ArkadeEditText>(R.id.aetPassword).error != null }
        assertEquals(R.id.loginFragment, activity.rootNavController().currentDestination?.id)

        logIn(activity, "ida@example.com", "secret123")
        // An unverified account is sent to code verification instead of the main screen.
        waitForDestination(activity, R.id.signUpVerificationFragment)
        assertTrue(text(activity, R.id.tvDescription).contains("ida@example.com"))
    }

    @Test
    fun wrongOrExpiredCodeIsShownOnTheCodeField() {
        val activity = signUp("jan", "jan@example.com")
        val code = backend.server!!.lastCode("jan@example.com")
        // Chooses a six-digit code sure to differ from the real one: "111111" when the issued code
        // is "000000", otherwise "000000".
        enterCode(activity, if (code == "000000") "111111" else "000000")
        val codeField = activity.findViewById<ArkadeEditText>(R.id.aetCode)
        waitFor { codeField.error != null }
        // The first message is kept so the expired-code message can be told apart from it.
        val wrong = codeField.error

        // Moves the server clock on by 11 minutes (11 × 60 × 1000 = 660000 ms), making the real
        // code expired when typed.
        backend.server!!.advanceClock(11 * 60 * 1000L)
        enterCode(activity, code)
        waitFor { codeField.error != null && codeField.error != wrong }
        assertEquals(R.id.signUpVerificationFragment, activity.rootNavController().currentDestination?.id)
        assertTrue(prefs.authToken.isNullOrEmpty())
    }

    @Test
    fun signUpRefusesATakenUsernameOrEmail() {
        registerUser("kim", "kim@example.com", "secret123")
        // The sign-up is refused, so waiting for verification would never end.
        val activity = signUp("kim", "other@example.com", reachVerification = false)
        waitFor { activity.findViewById<ArkadeEditText>(R.id.aetUsername).error != null }
        // Only the taken field is marked; the free e-mail shows no error.
        assertNull(activity.findViewById<ArkadeEditText>(R.id.aetEmail).error)

        type(activity, R.id.aetUsername, "kim2")
        type(activity, R.id.aetEmail, "kim@example.com")
        click(activity, R.id.btSignup)
        waitFor { activity.findViewById<ArkadeEditText>(R.id.aetEmail).error != null }
        // A taken e-mail keeps the user on the sign-up form.
        assertEquals(R.id.signupFragment, activity.rootNavController().currentDestination?.id)
    }

    @Test
    fun birthdayUnderThirteenIsRefused() {
        val activity = signUpAndVerify("lea", "lea@example.com")
        val tooYoung = Calendar.getInstance().apply { add(Calendar.YEAR, -10) }
        pickDate(activity, tooYoung)
        // The screen clamps a birthday ten years back to today minus thirteen years, and that
        // clamped date is also what the server stores.
        val limit = Calendar.getInstance().apply { add(Calendar.YEAR, -13) }
        waitFor { text(activity, R.id.tvBorn) == dateString(limit) }
        assertEquals(dateString(limit), runBlocking { api.getUserProfile() }.birthday)
    }

    @Test
    fun playGamesSignInWithoutServerCodeFails() {
        val activity = openConnectAccount()
        click(activity, R.id.tvLoginGoogle)
        // An empty server auth code cannot be exchanged, so the app shows a toast and stays on the
        // connect screen with no token.
        answerGoogleSignIn(activity, "")
        waitFor { ShadowToast.getLatestToast() != null }
        idle(1)
        assertEquals(R.id.connectAccountFragment, activity.rootNavController().currentDestination?.id)
        assertTrue(prefs.authToken.isNullOrEmpty())
    }

    // ---- the taps of the flows

    private fun registerUser(username: String, email: String, password: String) = runBlocking {
        // Uses the code the server just issued for this address, so the account ends up verified.
        api.authorization(username, email, password)
        api.sendVerificationCode(AuthorizationVerificationRequest(email, backend.server!!.lastCode(email)))
    }

    /**
     * Starts from the welcome screen and taps Connect to reach the screen that offers every
     * sign-in method.
     */
    private fun openConnectAccount(): AppActivity {
        val activity = startToWelcome()
        click(activity, R.id.btConnect)
        waitForDestination(activity, R.id.connectAccountFragment)
        return activity
    }

    private fun openLogin(): AppActivity {
        val activity = openConnectAccount()
        click(activity, R.id.btLogin)
        waitForDestination(activity, R.id.loginFragment)
        return activity
    }

    private fun logIn(activity: AppActivity, login: String, password: String) {
        type(activity, R.id.aetLogin, login)
        type(activity, R.id.aetPassword, password)
        click(activity, R.id.btLogin)
    }

    /**
     * The password is always "secret123", matching what the login tests use.
     */
    private fun signUp(username: String, email: String, reachVerification: Boolean = true): AppActivity {
        val activity = openConnectAccount()
        click(activity, R.id.btSignUpEmail)
        waitForDestination(activity, R.id.signupFragment)
        type(activity, R.id.aetUsername, username)
        type(activity, R.id.aetEmail, email)
        type(activity, R.id.aetPassword, "secret123")
        // The age checkbox must be ticked before the sign-up button is pressed.
        click(activity, R.id.cbAge)
        idle(1)
        click(activity, R.id.btSignup)
        if (reachVerification) waitForDestination(activity, R.id.signUpVerificationFragment)
        return activity
    }

    /**
     * Finishes sign-up with the issued code and waits for the registration details screen.
     */
    private fun signUpAndVerify(username: String, email: String): AppActivity {
        val activity = signUp(username, email)
        enterCode(activity, backend.server!!.lastCode(email))
        waitForDestination(activity, R.id.userInfoRegistrationFragment)
        return activity
    }

    private fun enterCode(activity: AppActivity, code: String) {
        type(activity, R.id.aetCode, code)
        click(activity, R.id.btContinue)
    }

    /** Answers the sign-in activity as Google's would: an account carrying a server auth code. */
    private fun answerGoogleSignIn(activity: AppActivity, serverAuthCode: String) {
        // The sign-in intent may be started asynchronously, so the test waits before consuming it.
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val signIn = shadowOf(activity).nextStartedActivityForResult.intent
        // The form play-services-auth stores a signed-in account in.
        val account = GoogleSignInAccount.zaa(
            JSONObject()
                .put("id", "1234567890")
                .put("email", "player@example.com")
                .put("expirationTime", (System.currentTimeMillis() / 1000 + 3600).toString())
                .put("grantedScopes", JSONArray().put("https://www.googleapis.com/auth/games"))
                .put("obfuscatedIdentifier", "player")
                .put("serverAuthCode", serverAuthCode)
                .toString()
        )
        // The account is returned under the "googleSignInAccount" extra with RESULT_OK, as the
        // sign-in activity would return it.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
    }

    /**
     * Opens the row's list dialog, checks the button whose text equals item and confirms with OK;
     * first throws if no button matches.
     */
    private fun pickInRadioList(activity: AppActivity, row: Int, item: String) {
        click(activity, row)
        idle(1)
        val dialog = dialog(activity).requireView()
        val group = dialog.findViewById<RadioGroup>(R.id.rgList)
        (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.first { it.text == item }.isChecked = true
        dialog.findViewById<View>(R.id.btOk).performClick()
        idle(1)
    }

    /**
     * Calendar months are zero-based like DatePicker's, so the fields pass straight through.
     */
    private fun pickDate(activity: AppActivity, date: Calendar) {
        click(activity, R.id.clBorn)
        idle(1)
        val dialog = dialog(activity).requireView()
        dialog.findViewById<DatePicker>(R.id.datePicker)
            .updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH))
        dialog.findViewById<View>(R.id.btOk).performClick()
        idle(1)
    }

    /** The dialog open on top of the screen (not the progress one). */
    private fun dialog(activity: AppActivity): DialogFragment {
        // Collects fragments recursively through child managers, because dialogs can be shown from
        // nested fragments.
        fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(activity.supportFragmentManager).filterIsInstance<DialogFragment>()
            .last { it.dialog?.isShowing == true && it.tag != "ProcessedDialog" }
    }

    /**
     * %< reuses the same Calendar argument, so March 5, 2004 formats as "2004-03-05".
     */
    private fun dateString(date: Calendar) =
        String.format(Locale.ROOT, "%tY-%<tm-%<td", date)

    /**
     * The reset flow has its own NavHostFragment, so its destination is read there rather than
     * from rootNavController.
     */
    private fun forgotDestination(activity: ForgotPasswordHolderActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.forgotPasswordNavHost) as NavHostFragment)
            .navController.currentDestination?.id

    /**
     * The extra idle lets the new destination finish drawing before its views are touched.
     */
    private fun waitForDestination(activity: AppActivity, id: Int) {
        waitFor { activity.rootNavController().currentDestination?.id == id }
        idle(1)
    }

    /**
     * Sets the text directly rather than typing key by key, then idles so text listeners and
     * validation can run.
     */
    private fun type(activity: Activity, id: Int, value: String) {
        activity.findViewById<ArkadeEditText>(id).text = value
        idle(1)
    }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle(1)
    }

    /**
     * Reads any TextView's text as a plain String for comparisons.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()
}

/** The device's geocoder, placing every location in France. */
@Implements(Geocoder::class)
class ParisGeocoder {
    /**
     * Ignores all three arguments and returns one Address with country code "FR".
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.ROOT).apply { countryCode = "FR" })
}

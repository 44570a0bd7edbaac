/*
 * Lets the user set up a stream and go live: pick the app to stream, link or unlink Twitch and
 * YouTube accounts, choose camera, camera size and video quality, then start. Every choice is
 * written into LiveData held by StreamSettingsViewModel. Observers attached in onCreate redraw the
 * rows from that data and re-check whether the stream button is enabled. Account linking goes
 * through LinkDialog with WebViewClientCodeParser, which hands the token or code from the
 * localhost redirect to the view model. Going live asks for audio and overlay permissions and
 * calls startStream. When the view model then emits a stream URL, the chosen app is opened and the
 * stream service is started.
 */
package com.brivator.arkade.ui.screens.stream.settings

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import com.brivator.arkade.R
import com.brivator.arkade.analytics.AnalyticsManager
import com.brivator.arkade.analytics.arkade.ArkadeEvent
import com.brivator.arkade.base.BaseMvvmActivity
import com.brivator.arkade.data.local.stream_settings.StreamCameraSettings
import com.brivator.arkade.data.local.stream_settings.StreamCameraSizeSettings
import com.brivator.arkade.data.local.stream_settings.StreamVideoQuality
import com.brivator.arkade.databinding.ActivityStreamSettingsBinding
import com.brivator.arkade.services.blaster.model.BlasterModel
import com.brivator.arkade.services.stream.StreamServiceImpl
import com.brivator.arkade.ui.dialogs.games.GamesDialog
import com.brivator.arkade.ui.dialogs.link.LinkDialog
import com.brivator.arkade.ui.screens.applications.ApplicationsListActivity
import com.brivator.arkade.ui.screens.stream.settings.StreamSettingsRepository.SelectedStream
import com.brivator.arkade.utils.SystemUtils
import com.brivator.arkade.utils.avatar
import com.brivator.arkade.utils.gone
import com.brivator.arkade.utils.visible
import com.github.florent37.runtimepermission.kotlin.askPermission
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Request codes are told apart in onActivityResult; they only need to differ from each other.
 */
private const val RC_OVERLAY_PERMISSION = 1

private const val RC_APPLICATION = 2

private const val ACTIVITY_LAYOUT_ID = R.layout.activity_stream_settings

// OAuth pages; WebViewClientCodeParser reads the token or code from the redirect to localhost
private const val OAUTH_REDIRECT_URI = "http://localhost"
private const val TWITCH_AUTH_URL = "https://id.twitch.tv/oauth2/authorize"
private const val YOUTUBE_AUTH_URL = "https://accounts.google.com/o/oauth2/v2/auth"
private const val YOUTUBE_SCOPE = "https://www.googleapis.com/auth/youtube"

/**
 * Stream set-up: the app to stream, the Twitch and YouTube accounts, camera, video quality and
 * microphone, and going live.
 */
class StreamSettingsActivity : BaseMvvmActivity<StreamSettingsViewModel, ActivityStreamSettingsBinding>() {

    companion object {

        fun newIntent(context: Context?): Intent = Intent(context, StreamSettingsActivity::class.java)
    }

    override val layoutId = ACTIVITY_LAYOUT_ID

    override val viewModel: StreamSettingsViewModel by viewModel()

    private val analyticsManager: AnalyticsManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar()
        // Runs before the observers are attached; LiveData still delivers its latest value to each
        // observer once it starts observing.
        setSelectedStream()
        setListeners()
        observeApplication()
        observeProfiles()
        observeCamera()
        observeTwitchScopes()
        observeStreamUrl()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Makes the toolbar's up arrow behave like the back button.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The settings screen gives no result, so the permission itself is checked again.
            RC_OVERLAY_PERMISSION -> if (canDrawOverlays()) viewModel.startStream()
            // A cancelled pick or a result without a package name leaves the current choice
            // unchanged.
            RC_APPLICATION -> if (resultCode == RESULT_OK) {
                data?.getStringExtra(ApplicationsListActivity.EXTRA_PACKAGE_NAME)?.let {
                    // observeApplication redraws the game row and the stream button from this
                    // value.
                    viewModel.getLdStreamApplication().value = it
                }
            }
        }
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Checks the radio button of the stored stream service.
     */
    private fun setSelectedStream() {
        // UNSELECTED (0) or any unknown stored value matches neither branch, so both flags keep
        // their current values.
        when (viewModel.getSelectedStreamProfile()) {
            SelectedStream.TWITCH.value -> viewModel.getLdStreamTwitch().value = true
            SelectedStream.YOUTUBE.value -> viewModel.getLdStreamYoutube().value = true
        }
    }

    private fun setListeners() {
        binding.clGame.setOnClickListener { chooseApplication() }
        // Clearing to null makes observeApplication show the "choose game" state again.
        binding.ivRemove.setOnClickListener { viewModel.getLdStreamApplication().value = null }

        // The Twitch tap does not open a dialog directly: the view model first loads the scopes,
        // and observeTwitchScopes opens the dialog with them. YouTube uses a fixed scope, so its
        // dialog opens at once.
        binding.clTwitchHolder.setOnClickListener { viewModel.loadTwitchScopes() }
        binding.clYoutubeHolder.setOnClickListener {
            showLinkDialog(youtubeAuthUrl(), WebViewClientCodeParser.TOKEN_KEY_YOUTUBE, viewModel::connectYoutubeProfile)
        }
        binding.ivTwitchLogout.setOnClickListener { viewModel.deleteTwitchAccount() }
        binding.ivYoutubeLogout.setOnClickListener { viewModel.deleteYoutubeAccount() }

        binding.clCamera.setOnClickListener {
            showPopUpMenu(binding.tvCameraConfig, StreamCameraSettings.values().toList(), { getString(it.titleRes) }) { camera ->
                if (camera == StreamCameraSettings.OFF) {
                    viewModel.getLdStreamCamera().setValue(camera)
                } else {
                    askPermission(Manifest.permission.CAMERA) { viewModel.getLdStreamCamera().setValue(camera) }
                }
            }
        }
        binding.clCameraSize.setOnClickListener {
            showPopUpMenu(binding.tvCameraSizeConfig, StreamCameraSizeSettings.values().toList(), { getString(it.titleRes) }) {
                viewModel.getLdStreamCameraSize().setValue(it)
            }
        }
        binding.clVideoQuality.setOnClickListener {
            showPopUpMenu(binding.tvVideoQualityConfig, StreamVideoQuality.values().toList(), { it.title }) {
                viewModel.getLdStreamVideoQuality().setValue(it)
            }
        }

        binding.tvCheckDisplayInBackgroundSettings.setOnClickListener {
            // Opens this app's details page in the system settings.
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")))
        }

        binding.btStream.setOnClickListener { goLive() }
    }

    /**
     * A V1 blaster plays the catalogue games, so they are offered first; otherwise any app.
     */
    private fun chooseApplication() {
        if (viewModel.getLdBlasterModel().value is BlasterModel.BlasterV1) {
            GamesDialog.newInstance { viewModel.getLdStreamApplication().value = it }
                .show(supportFragmentManager)
        } else {
            startActivityForResult(ApplicationsListActivity.newIntent(this), RC_APPLICATION)
        }
    }

    /**
     * The stream records audio and draws its controls over other apps, so both permissions are
     * asked first.
     */
    private fun goLive() {
        // Any Twitch flag other than true, including null, is reported as a YouTube click.
        analyticsManager.post(
            if (viewModel.getLdStreamTwitch().value == true) ArkadeEvent.StartStreamingClickTwitch()
            else ArkadeEvent.StartStreamingClickYouTube()
        )
        // The overlay check runs only inside the audio permission callback.
        askPermission(Manifest.permission.RECORD_AUDIO) {
            if (canDrawOverlays()) {
                viewModel.startStream()
            } else {
                // The user returns through onActivityResult with RC_OVERLAY_PERMISSION, where the
                // permission is checked again.
                startActivityForResult(SystemUtils.getOverlayPermissionIntent(this), RC_OVERLAY_PERMISSION)
            }
        }
    }

    private fun canDrawOverlays() =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)

    /**
     * Each menu item id is the item's index in the list, so the click listener maps it back with
     * items[itemId]; for example, the third entry has id 2. Returning true marks the click as
     * handled.
     */
    private fun <T> showPopUpMenu(anchor: View, items: List<T>, title: (T) -> String, onSelect: (T) -> Unit) {
        PopupMenu(ContextThemeWrapper(this, R.style.PopUp), anchor).apply {
            items.forEachIndexed { index, item -> menu.add(Menu.NONE, index, Menu.NONE, title(item)) }
            setOnMenuItemClickListener {
                onSelect(items[it.itemId])
                true
            }
        }.show()
    }

    private fun showLinkDialog(url: String, tokenKey: String, onToken: (String) -> Unit) {
        val dialog = LinkDialog.newInstance(url, ViewGroup.LayoutParams.MATCH_PARENT)
        // The dialog closes on any callback; onToken runs only when a value was found, so a null
        // result just closes the dialog.
        dialog.wvClient = WebViewClientCodeParser(dialog, tokenKey) { token ->
            dialog.dismiss()
            token?.let(onToken)
        }
        dialog.show(supportFragmentManager)
    }

    /**
     * Implicit flow: response_type token makes Twitch return the access token in the redirect's
     * fragment. The scopes are joined with spaces, so ["a", "b"] becomes "a b" before it is
     * encoded.
     */
    private fun twitchAuthUrl(scopes: List<String>): String = Uri.parse(TWITCH_AUTH_URL).buildUpon()
        .appendQueryParameter("client_id", getString(R.string.twitch_client_id))
        .appendQueryParameter("redirect_uri", OAUTH_REDIRECT_URI)
        .appendQueryParameter("response_type", "token")
        .appendQueryParameter("scope", scopes.joinToString(" "))
        .build().toString()

    /**
     * Code flow: the redirect carries a code in its query, and access_type offline asks Google for
     * a refresh token in exchange for that code.
     */
    private fun youtubeAuthUrl(): String = Uri.parse(YOUTUBE_AUTH_URL).buildUpon()
        .appendQueryParameter("client_id", getString(R.string.youtube_client_id))
        .appendQueryParameter("redirect_uri", OAUTH_REDIRECT_URI)
        .appendQueryParameter("response_type", "code")
        .appendQueryParameter("scope", YOUTUBE_SCOPE)
        .appendQueryParameter("access_type", "offline")
        .build().toString()

    private fun updateStreamButton() {
        // Called from every observer that changes the app or a profile, so the enabled state
        // follows getCanStream.
        binding.btStream.isEnabled = viewModel.getCanStream()
    }

    private fun observeApplication() {
        viewModel.getLdStreamApplication().observe(this) { packageName ->
            val applicationInfo = packageName?.let { findApplicationInfo(it) }
            with(binding) {
                if (applicationInfo == null) {
                    ivAddGame.visible()
                    ivGameIcon.gone()
                    ivRemove.gone()
                    tvGameName.setText(R.string.stream_settings_choose_game)
                } else {
                    ivAddGame.gone()
                    ivGameIcon.visible()
                    ivRemove.visible()
                    ivGameIcon.setImageDrawable(packageManager.getApplicationIcon(applicationInfo))
                    tvGameName.text = packageManager.getApplicationLabel(applicationInfo)
                }
            }
            updateStreamButton()
        }
    }

    private fun findApplicationInfo(packageName: String): ApplicationInfo? = try {
        packageManager.getApplicationInfo(packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    private fun observeProfiles() {
        viewModel.getLdTwitchProfile().observe(this) { profile ->
            with(binding) {
                // The connect prompt and the profile row are never shown together; which one
                // appears depends only on whether the profile is null.
                clTwitchHolder.visibility = if (profile == null) View.VISIBLE else View.GONE
                clTwitch.visibility = if (profile == null) View.GONE else View.VISIBLE
                profile?.let {
                    tvTwitchName.text = it.name
                    ivTwitchAvatar.avatar(it.logo)
                }
            }
            updateStreamButton()
        }
        viewModel.getLdYoutubeProfile().observe(this) { profile ->
            with(binding) {
                clYoutubeHolder.visibility = if (profile == null) View.VISIBLE else View.GONE
                clYoutube.visibility = if (profile == null) View.GONE else View.VISIBLE
                profile?.let {
                    tvYoutubeName.text = it.name
                    ivYoutubeAvatar.avatar(it.logo)
                }
            }
            updateStreamButton()
        }
    }

    private fun observeCamera() {
        viewModel.getLdStreamCamera().observe(this) { camera ->
            // A camera size only matters while a camera is on.
            binding.clCameraSize.visibility = if (camera == StreamCameraSettings.OFF) View.GONE else View.VISIBLE
            binding.tvCameraConfig.text = getString(camera.titleRes)
        }
        viewModel.getLdStreamCameraSize().observe(this) {
            binding.tvCameraSizeConfig.text = getString(it.titleRes)
        }
        viewModel.getLdStreamVideoQuality().observe(this) {
            binding.tvVideoQualityConfig.text = it.title
        }
    }

    private fun observeTwitchScopes() {
        viewModel.getSldTwitchScopes().observe(this) { scopes ->
            showLinkDialog(twitchAuthUrl(scopes), WebViewClientCodeParser.TOKEN_KEY_TWITCH, viewModel::connectTwitchProfile)
        }
    }

    /**
     * Opens the chosen app, then starts the stream service a second later, as the logo button
     * does; the service asks for the screen capture through StartStreamActivity.
     */
    private fun observeStreamUrl() {
        viewModel.getSldStreamUrl().observe(this) { streamUrl ->
            viewModel.getLdStreamApplication().value
                ?.let { packageManager.getLaunchIntentForPackage(it) }
                ?.let { startActivity(it) }
            launch {
                // The service starts 1000 ms after the app launch is requested.
                delay(1000)
                startService(StreamServiceImpl.newIntent(this@StreamSettingsActivity, streamUrl))
            }
        }
    }
}

/*
 * Shows a window sized like a dialog where the user picks the stream's camera mode, camera size
 * and video quality. Each row opens a popup menu built from its enum's values. A tap goes through
 * onOptionsItemSelected, which uses the menu group id to pick a handler; the handler stores the
 * choice on the view model and updates the row's label. Observers on the view model's LiveData
 * fill the labels from stored settings. Turning the camera on asks for camera permission first.
 */
package com.brivator.arkade.ui.screens.stream.overlay

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.annotation.LayoutRes
import androidx.appcompat.view.ContextThemeWrapper
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmActivity
import com.brivator.arkade.data.local.stream_settings.StreamCameraSettings
import com.brivator.arkade.data.local.stream_settings.StreamCameraSizeSettings
import com.brivator.arkade.data.local.stream_settings.StreamVideoQuality
import com.brivator.arkade.databinding.ActivityOverlayStreamSettingsDialogBinding
import com.brivator.arkade.services.stream.StreamServiceImpl
import com.github.florent37.runtimepermission.kotlin.askPermission
import org.koin.androidx.viewmodel.ext.android.viewModel

@LayoutRes
private const val ACTIVITY_LAYOUT_ID = R.layout.activity_overlay_stream_settings_dialog

// Menu group ids used to tell apart the popup menus in onOptionsItemSelected
private const val GROUP_ID_CAMERA = 0
private const val GROUP_ID_CAMERA_SIZE = 1
private const val GROUP_ID_VIDEO_QUALITY = 2

class OverlayStreamSettingsDialogActivity :
    BaseMvvmActivity<OverlayStreamSettingsDialogViewModel, ActivityOverlayStreamSettingsDialogBinding>() {

    companion object {

        fun newIntent(context: Context): Intent =
            Intent(context, OverlayStreamSettingsDialogActivity::class.java).apply {
                // Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
                // that is not an activity, such as a service.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
    }

    override val viewModel: OverlayStreamSettingsDialogViewModel by viewModel()

    @LayoutRes
    override val layoutId: Int = ACTIVITY_LAYOUT_ID

    /**
     * Screen width minus the dialog margin on both sides; for example, a 1080 px screen with a 24
     * px margin gives 1032 px. The value is lazy because windowManager and resources can only be
     * read once the activity is attached.
     */
    private val dialogWidth: Int by lazy {
        DisplayMetrics().apply {
            windowManager.defaultDisplay.getMetrics(this)
        }.widthPixels - 2 * resources.getDimensionPixelSize(R.dimen.dialog_screen_margin)
    }
    private val dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = getString(R.string.stream_settings_title)

        setLayoutSize()
        setListeners()
        observeCameraSettings()
        observeCameraSize()
        observeVideoQuality()
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, the stream service gets a UI intent with false on every resume and
        // with true on every pause.
        startService(StreamServiceImpl.uiIntent(this, false))
    }

    override fun onPause() {
        super.onPause()
        startService(StreamServiceImpl.uiIntent(this, true))
    }

    /**
     * The item id holds the enum's type code, which getByType maps back to the enum value. Items
     * in any other group fall through to the superclass unchanged.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.groupId) {
            GROUP_ID_CAMERA -> onCameraChange(StreamCameraSettings.getByType(item.itemId))
            GROUP_ID_CAMERA_SIZE -> onCameraSizeChange(
                StreamCameraSizeSettings.getByType(
                    item.itemId
                )
            )
            GROUP_ID_VIDEO_QUALITY -> onVideoQuality(StreamVideoQuality.getByType(item.itemId))
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onCameraChange(streamCameraSettings: StreamCameraSettings) {
        // The camera size row is hidden while the camera is OFF and shown for any other choice.
        binding.clCameraSize.visibility =
            if (streamCameraSettings == StreamCameraSettings.OFF) View.GONE else View.VISIBLE
        // The choice only sits on the view model: tvOk calls applySettings before finishing, while
        // tvCancel finishes without calling it.
        viewModel.newCameraSettings = streamCameraSettings
        binding.tvCameraConfig.text = getString(streamCameraSettings.titleRes)
    }

    private fun onCameraSizeChange(streamCameraSizeSettings: StreamCameraSizeSettings) {
        viewModel.newCameraSize = streamCameraSizeSettings
        binding.tvCameraSizeConfig.text = getString(streamCameraSizeSettings.titleRes)
    }

    private fun onVideoQuality(streamVideoQuality: StreamVideoQuality) {
        viewModel.newStreamVideoQuality = streamVideoQuality
        // Video quality labels use the enum's title string directly, not a string resource.
        binding.tvVideoQualityConfig.text = streamVideoQuality.title
    }

    private fun setLayoutSize() {
        window?.setLayout(dialogWidth, dialogHeight)
    }

    private fun createPopUpMenu(anchor: View): PopupMenu {
        // The themed wrapper applies the PopUp style, and item clicks go to onOptionsItemSelected
        // just like options menu items.
        return PopupMenu(ContextThemeWrapper(this, R.style.PopUp), anchor).apply {
            setOnMenuItemClickListener(this@OverlayStreamSettingsDialogActivity::onOptionsItemSelected)
        }
    }

    private fun setListeners() {
        binding.clCamera.setOnClickListener {
            // A new popup is built on each click, listing every enum value in declaration order.
            // Each item id is the value's type code, so onOptionsItemSelected can map it back.
            val allValues = StreamCameraSettings.values().toList()
            createPopUpMenu(binding.tvCameraConfig).apply {
                allValues.forEach {
                    menu.add(GROUP_ID_CAMERA, it.type, Menu.NONE, getString(it.titleRes))
                }
            }.also {
                it.show()
            }
        }

        binding.clCameraSize.setOnClickListener {
            val allValues = StreamCameraSizeSettings.values().toList()
            createPopUpMenu(binding.tvCameraSizeConfig).apply {
                allValues.forEach {
                    menu.add(GROUP_ID_CAMERA_SIZE, it.type, Menu.NONE, getString(it.titleRes))
                }
            }.also {
                it.show()
            }
        }
        binding.clVideoQuality.setOnClickListener {
            val allValues = StreamVideoQuality.values().toList()
            createPopUpMenu(binding.tvVideoQualityConfig).apply {
                allValues.forEach {
                    menu.add(GROUP_ID_VIDEO_QUALITY, it.type, Menu.NONE, it.title)
                }
            }.also {
                it.show()
            }
        }

        binding.tvCancel.setOnClickListener {
            finish()
        }

        binding.tvOk.setOnClickListener {
            viewModel.applySettings()
            finish()
        }
    }

    private fun observeCameraSettings() {
        // OFF is shown at once. Any other value updates the label and shows the size row only
        // after camera permission is granted.
        viewModel.ldStreamCamera.observe(this) { settings ->
            if (settings == StreamCameraSettings.OFF) {
                binding.clCameraSize.visibility = View.GONE
                binding.tvCameraConfig.text = getString(settings.titleRes)
            } else {
                askPermission(Manifest.permission.CAMERA) {
                    binding.tvCameraConfig.text = getString(settings.titleRes)
                    binding.clCameraSize.visibility = View.VISIBLE
                }.onDeclined {
                    // postValue sends OFF back into this observer later, so the OFF branch resets
                    // the label and hides the size row.
                    viewModel.ldStreamCamera.postValue(StreamCameraSettings.OFF)
                }
            }
        }
    }

    private fun observeCameraSize() {
        viewModel.ldStreamCameraSize.observe(this) {
            binding.tvCameraSizeConfig.text = getString(it.titleRes)
        }
    }

    private fun observeVideoQuality() {
        viewModel.ldStreamVideoQuality.observe(this) {
            binding.tvVideoQualityConfig.text = it.title
        }
    }
}

package com.brivator.arkade.ui.screens.link.stream

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmActivity
import com.brivator.arkade.data.link.controlserver.ControlServerManager
import com.brivator.arkade.data.link.exceptions.DisconnectException
import com.brivator.arkade.data.link.inputserver.InputServerManager
import com.brivator.arkade.data.local.HostModel
import com.brivator.arkade.databinding.ActivityStreamLinkBinding
import com.brivator.arkade.ui.dialogs.info_dialog.InfoDialog
import com.brivator.arkade.utils.Resource
import com.brivator.arkade.utils.gone
import com.brivator.arkade.utils.showAndThenHide
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class StreamLinkActivity : BaseMvvmActivity<StreamLinkViewModel, ActivityStreamLinkBinding>() {

    override val layoutId = ACTIVITY_LAYOUT_ID
    /**
     * When the extra is missing or there are no extras at all, this is true, so audio stays off.
     */
    private val muteAudio by lazy {
        intent.extras?.getBoolean(MUTE_AUDIO_KEY, true) ?: true
    }

    override val viewModel: StreamLinkViewModel by viewModel {
        parametersOf(
            controlServerManager.hostLiveData.value?.address ?: "0.0.0.0",
        )
    }

    private val audioViewModel: StreamLinkAudioViewModel by viewModel {
        parametersOf(controlServerManager.hostLiveData.value?.address ?: "0.0.0.0")
    }

    private val controlServerManager: ControlServerManager by inject()
    /**
     * Built while the activity is constructed, so it keeps the host that was current at that
     * moment. It must stay declared after controlServerManager, because property initializers run
     * in order.
     */
    private val inputServerManager = InputServerManager(
        controlServerManager.hostLiveData.value ?: HostModel("0.0.0.0", "")
    )
    companion object {

        // Starts the activity right away rather than returning an Intent.
        fun newInstance(
            context: Context,
            muteAudio: Boolean,
        ) {
            val intent = Intent(context, StreamLinkActivity::class.java)
            intent.putExtra(MUTE_AUDIO_KEY, muteAudio)
            context.startActivity(intent)
        }

         const val MUTE_AUDIO_KEY = "MUTE_AUDIO_KEY"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupLayout(savedInstanceState)
        // The audio view model is created lazily, so with audio muted it is never built.
        if(!muteAudio){
            audioViewModel.initAudioPlayer(this)
        }
        observeStreamStopped()
        // Opening the socket is handed to the view model's launch, so onCreate does not wait for
        // it.
        viewModel.launch {
            inputServerManager.initSocket()
        }
        controlServerManager.userInputMappingsLiveData.observe(this) {
            Timber.tag("InputServerManager").d("userInputMappings changed")
        }
    }

    // Only the back key is handled; all other key events are swallowed
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        return if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
            super.dispatchKeyEvent(event)
        } else false
    }

    private fun setupLayout(savedInstanceState: Bundle?) {
        viewModel.initVideoPlayer(this)
            .setVideoSurfaceView(findViewById(R.id.surfaceView))
        hideSystemUI()
        // When the callback fires, it hides the close icon and applies the immersive flags again.
        binding.rootView.showAndThenHide(childView = binding.closeImageView) {
            binding.closeImageView.gone()
            hideSystemUI()
        }

        binding.closeImageView.setOnClickListener {
            onBackPressed()
        }
    }

    private fun hideSystemUI() {
        val decorView = window.decorView
        // IMMERSIVE together with HIDE_NAVIGATION keeps the bars hidden while the user touches the
        // screen, until they swipe from an edge.
        decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }

    private fun observeStreamStopped() {
        controlServerManager.isStreamStartedLiveData.observe(this) { resource ->
            when {
                // A successful result of false means the host stopped the stream. Loading states,
                // a true result, and errors other than DisconnectException are ignored.
                resource.status == Resource.ResourceState.SUCCESS && resource.data == false -> {
                    finish()
                }
                resource.status == Resource.ResourceState.ERROR && resource.e is DisconnectException -> {
                    InfoDialog.newInstance(
                        title = getString(R.string.сonnection_was_lost_title),
                        text = getString(R.string.сonnection_was_lost)
                    ) {
                        // Runs when the dialog is dismissed, and lets the manager react to the
                        // lost connection.
                        controlServerManager.onConnectionWasLostDismiss()
                    }
                        .show(supportFragmentManager)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()

        // Runs every time the activity leaves the foreground, so switching away ends the stream
        // and the input connection.
        controlServerManager.stopStream()
        inputServerManager.close()
    }

    override fun dispatchGenericMotionEvent(ev: MotionEvent?): Boolean {
        // Returns false without calling super, so no generic motion events reach the views.
        return false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }
}

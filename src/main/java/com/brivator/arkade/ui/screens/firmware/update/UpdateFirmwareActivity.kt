/*
 * Runs a firmware update for the blaster and reflects each step on screen. The view model is built
 * with the firmware URL from the intent, and a DFU progress listener, registered through a
 * lifecycle observer, is handed viewModel.ldState. observeStartUpdate starts the download once a
 * blaster to update is emitted, and observeState maps each FirmwareUpdateState to texts, the
 * progress bar and an animated state icon. currentState decides whether the icon is set fresh or
 * morphs out of an error. Completion restarts BlasterService, an error offers a retry through
 * updateFirmware, and cancelling pauses DFU and then asks for confirmation.
 */
package com.brivator.arkade.ui.screens.firmware.update

import com.brivator.arkade.R
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brivator.arkade.base.BaseMvvmActivity
import com.brivator.arkade.databinding.ActivityUpdateFirmwareBinding
import com.brivator.arkade.services.blaster.BlasterService
import com.brivator.arkade.ui.dialogs.firmware.CancelFirmwareUpdateDialog
import com.brivator.arkade.ui.screens.firmware.update.listeners.DfuProgressListenerJv
import com.brivator.arkade.ui.screens.firmware.update.listeners.FirmwareUpdateState
import com.brivator.arkade.utils.AnimationHelper
import com.brivator.arkade.utils.extentions.animatedTintDrawable
import com.brivator.arkade.utils.lifycycle.UpdateFirmwareObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

private val ACTIVITY_LAYOUT_ID = R.layout.activity_update_firmware

private const val EXTRA_FIRMWARE_VERSION = "EXTRA_FIRMWARE_VERSION"
private const val EXTRA_FIRMWARE_URL = "EXTRA_FIRMWARE_URL"

class UpdateFirmwareActivity :
    BaseMvvmActivity<UpdateFirmwareViewModel, ActivityUpdateFirmwareBinding>() {

    companion object {
        /**
         * Keys shared by newIntent and the lazy extra readers below; both resolve to these
         * companion constants.
         */
        private const val EXTRA_FIRMWARE_URL = "EXTRA_FIRMWARE_URL"
        private const val EXTRA_FIRMWARE_VERSION = "EXTRA_FIRMWARE_VERSION"

        fun newIntent(
            context: Context?,
            firmwareUrl: String,
            firmwareVersion: String,
        ): Intent {
            return Intent(context, UpdateFirmwareActivity::class.java).apply {
                putExtra(EXTRA_FIRMWARE_URL, firmwareUrl)
                putExtra(EXTRA_FIRMWARE_VERSION, firmwareVersion)
            }
        }
    }

    /**
     * Last state applied to the icon; null until the first DOWNLOAD or STARTING, and set to the
     * Error after a failure so the next in-progress state plays the error-to-load morph.
     */
    private var currentState: FirmwareUpdateState? = null

    /**
     * Read on first access and null when the extra is absent; firmwareUrl is first read when the
     * view model is created with it.
     */
    private val firmwareUrl by lazy { intent.getStringExtra(EXTRA_FIRMWARE_URL) }
    private val firmwareVersion by lazy { intent.getStringExtra(EXTRA_FIRMWARE_VERSION) }
    /**
     * A getter, so each access builds a new Intent for BlasterService.
     */
    private val serviceIntent get() = Intent(this, BlasterService::class.java)

    /**
     * One rotation instance shared by every state; stateCompleted and stateError cancel it through
     * the view's current animation.
     */
    private val animationRotate: RotateAnimation by lazy { AnimationHelper.createRotateAnimation() }

    override val layoutId: Int = R.layout.activity_update_firmware

    override val viewModel: UpdateFirmwareViewModel by viewModel { parametersOf(firmwareUrl) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setListeners first touches viewModel, so the view model and its ldState exist before
        // observeState subscribes to them.
        setListeners()
        observeState()
        observeStartUpdate()
    }

    private fun setListeners() {
        // The DFU listener writes into the same ldState that observeState renders, so progress
        // events reach the UI through that LiveData alone.
        lifecycle.addObserver(
            UpdateFirmwareObserver(
                this,
                DfuProgressListenerJv(this, viewModel.ldState)
            )
        )

        // stateCompleted replaces this with finish, so closing after success skips the cancel
        // dialog.
        binding.ivClose.setOnClickListener { showUploadCancelDialog() }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    private fun showUploadCancelDialog() {
        // Pause the running DFU process while the dialog is open
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent("no.nordicsemi.android.dfu.broadcast.BROADCAST_ACTION").apply {
                // Extra action 0 is sent as the Nordic DFU pause action; the dialog resumes the
                // transfer unless the update is cancelled.
                putExtra("no.nordicsemi.android.dfu.extra.EXTRA_ACTION", 0)
            })

        // Confirming unpairs the blaster through the view model and closes the screen.
        CancelFirmwareUpdateDialog.newInstance {
            viewModel.unPair()
            finish()
        }.show(supportFragmentManager)
    }

    private fun observeState() {
        // States not listed fall into the else branch and leave the screen unchanged.
        viewModel.ldState.observe(this@UpdateFirmwareActivity) { state ->
            when (state) {
                is FirmwareUpdateState.DOWNLOAD -> stateDownload()
                is FirmwareUpdateState.STARTING -> stateStarting()
                is FirmwareUpdateState.COMPLETED -> stateCompleted()
                is FirmwareUpdateState.Error -> stateError(state)
                is FirmwareUpdateState.Changed -> stateChanged(state)
                else -> {}
            }
        }
    }

    private fun stateDownload() {
        binding.prUpdate.visibility = View.VISIBLE
        binding.prUpdate.isIndeterminate = true

        binding.tvTitle.setText(R.string.update_firmware_download_title)
        binding.tvDescription.setText(R.string.update_firmware_download_description)
        binding.btAction.setText(R.string.update_firmware_download_button)
        binding.btAction.setOnClickListener { showUploadCancelDialog() }

        // Only the null and Error cases touch the icon; any other previous state leaves it alone,
        // so a repeated DOWNLOAD keeps the running rotation.
        if (currentState == null) {
            currentState = FirmwareUpdateState.DOWNLOAD
            binding.ivState.setImageResource(R.drawable.ic_load)
            binding.ivState.drawable?.setTint(
                ContextCompat.getColor(
                    this@UpdateFirmwareActivity,
                    R.color.accent
                )
            )
            binding.ivState.startAnimation(animationRotate)
        } else if (currentState is FirmwareUpdateState.Error) {
            currentState = FirmwareUpdateState.DOWNLOAD
            val d =
                ContextCompat.getDrawable(
                    this@UpdateFirmwareActivity,
                    R.drawable.aic_error_to_load
                )
            binding.ivState.setImageDrawable(d)
            (binding.ivState.drawable as? AnimatedVectorDrawable)?.start()
            // Rotation starts 500 ms after the error-to-load morph begins, while the tint fades
            // from red to accent.
            Handler().postDelayed({ binding.ivState.startAnimation(animationRotate) }, 500)
            binding.ivState.animatedTintDrawable(R.color.red, R.color.accent)
        }
    }

    private fun stateStarting() {
        binding.prUpdate.visibility = View.VISIBLE
        binding.prUpdate.isIndeterminate = true

        binding.tvTitle.setText(R.string.update_firmware_update_title)
        binding.tvDescription.setText(R.string.update_firmware_update_description)
        binding.btAction.setText(R.string.update_firmware_update_button)
        binding.btAction.setOnClickListener { showUploadCancelDialog() }

        // currentState is only updated on these two branches, so after DOWNLOAD it stays DOWNLOAD
        // here; the checks in this class only tell null and Error apart from other states.
        if (currentState == null) {
            currentState = FirmwareUpdateState.STARTING
            binding.ivState.setImageResource(R.drawable.ic_load)
            binding.ivState.drawable?.setTint(
                ContextCompat.getColor(
                    this@UpdateFirmwareActivity,
                    R.color.accent
                )
            )
            binding.ivState.startAnimation(animationRotate)
        } else if (currentState is FirmwareUpdateState.Error) {
            currentState = FirmwareUpdateState.STARTING
            val d =
                ContextCompat.getDrawable(
                    this@UpdateFirmwareActivity,
                    R.drawable.aic_error_to_load
                )
            binding.ivState.setImageDrawable(d)
            (binding.ivState.drawable as? AnimatedVectorDrawable)?.start()
            Handler().postDelayed({ binding.ivState.startAnimation(animationRotate) }, 500)
            binding.ivState.animatedTintDrawable(R.color.red, R.color.accent)
        }
    }

    private fun stateCompleted() {
        // Clearing the flag lets a later ldBlasterToUpdate emission start a new download.
        viewModel.isStarted = false
        binding.prUpdate.visibility = View.GONE

        binding.tvTitle.setText(R.string.update_firmware_completed_title)
        binding.tvDescription.text = getString(
            R.string.update_firmware_completed_description,
            firmwareVersion ?: ""
        )
        binding.btAction.setText(R.string.update_firmware_completed_button)
        binding.btAction.setOnClickListener { finish() }
        binding.ivClose.setOnClickListener { finish() }

        currentState = FirmwareUpdateState.COMPLETED
        // The rotation is stopped before the load-to-done morph so the finished icon does not keep
        // spinning.
        binding.ivState.animation?.cancel()
        val d =
            ContextCompat.getDrawable(
                this@UpdateFirmwareActivity,
                R.drawable.aic_load_to_done
            )
        binding.ivState.setImageDrawable(d)
        (binding.ivState.drawable as? AnimatedVectorDrawable)?.start()
        binding.ivState.animatedTintDrawable(R.color.accent, R.color.green)

        // BlasterService is started only on this completed path.
        startService(serviceIntent)
    }

    private fun stateError(error: FirmwareUpdateState.Error) {
        binding.prUpdate.visibility = View.GONE

        binding.tvTitle.setText(R.string.update_firmware_failed_title)
        binding.tvDescription.setText(R.string.update_firmware_failed_description)
        binding.btAction.setText(R.string.update_firmware_failed_button)
        // Retry calls updateFirmware rather than downloadFirmware, and isStarted stays true here,
        // so new ldBlasterToUpdate emissions do not start another download.
        binding.btAction.setOnClickListener {
            binding.prUpdate.visibility = View.VISIBLE
            binding.prUpdate.isIndeterminate = true
            viewModel.updateFirmware()
        }

        viewModel.showMessage(error.message)

        // Storing the error makes the next DOWNLOAD or STARTING take the error-to-load branch.
        currentState = error
        binding.ivState.animation?.cancel()
        val d =
            ContextCompat.getDrawable(
                this@UpdateFirmwareActivity,
                R.drawable.aic_load_to_error
            )
        binding.ivState.setImageDrawable(d)
        (binding.ivState.drawable as? AnimatedVectorDrawable)?.start()
        binding.ivState.animatedTintDrawable(R.color.accent, R.color.red)
    }

    private fun stateChanged(state: FirmwareUpdateState.Changed) {
        // Switches the bar from the indeterminate spinner set by the in-progress states to a
        // determinate value; ProgressBar clamps progress to its range.
        binding.prUpdate.isIndeterminate = false
        binding.prUpdate.progress = state.percent
    }

    private fun observeStartUpdate() {
        viewModel.ldBlasterToUpdate.observe(this) {
            // isStarted lives in the view model, so emissions while an update is running,
            // including after the activity is recreated, do not start a second download.
            if (!viewModel.isStarted) {
                viewModel.isStarted = true

                // DFU scanning is turned off before the download begins.
                viewModel.scanForDfu.value = false
                viewModel.downloadFirmware()
            }
        }
    }
}

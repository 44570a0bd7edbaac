/*
 * Asks the user for screen-capture permission and, once it is granted, streams the display over
 * RTMP to the URL carried in the launching intent. newIntent builds that intent. onCreate sends
 * the permission request built by rtmpDisplay.sendIntent(). onActivityResult hands a granted
 * result to rtmpDisplay before starting the stream, and finishes on any result with this request
 * code.
 */
package com.brivator.arkade.ui.screens.stream.start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pedro.rtplibrary.rtmp.RtmpDisplay
import org.koin.android.ext.android.inject

private const val REQUEST_CODE_STREAM = 179
private const val EXTRA_STREAM_URl = "EXTRA_STREAM_URl"

class StartStreamActivity : Activity() {

    private val rtmpDisplay: RtmpDisplay by inject()
    /**
     * Read lazily, so the extra is looked up only when the stream starts; the !! throws if the
     * intent lacks the extra.
     */
    private val streamUrl by lazy { intent.getStringExtra(EXTRA_STREAM_URl)!! }

    companion object {

        fun newIntent(context: Context?, streamUrl: String): Intent {
            return Intent(context, StartStreamActivity::class.java).apply {
                putExtra(EXTRA_STREAM_URl, streamUrl)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivityForResult(rtmpDisplay.sendIntent(), REQUEST_CODE_STREAM)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_STREAM) {
            if (resultCode == RESULT_OK && data != null) {
                // The granted result is passed before startStream, so display capture has its
                // permission.
                rtmpDisplay.setIntentResult(resultCode, data)
                rtmpDisplay.startStream(streamUrl)
                finish()
            } else {
                finish()
            }
        }
    }
}

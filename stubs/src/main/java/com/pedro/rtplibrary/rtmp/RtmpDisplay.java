/*
 * Stand-in for pedroSG94's RTMP screen streamer (not served): only the members the app calls. It
 * captures and sends nothing; the methods record the state they are given, and no callback of the
 * ConnectCheckerRtmp is ever fired.
 */
package com.pedro.rtplibrary.rtmp;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;

import com.pedro.rtmp.utils.ConnectCheckerRtmp;

public class RtmpDisplay {

  private final Context context;
  private final boolean useOpengl;
  private final ConnectCheckerRtmp connectChecker;

  private int resultCode;
  private Intent data;
  private String url;
  private boolean streaming;
  private boolean audioMuted;
  private int width;
  private int height;
  private int fps;
  private int bitrate;
  private int rotation;
  private int dpi;

  public RtmpDisplay(Context context, boolean useOpengl, ConnectCheckerRtmp connectChecker) {
    this.context = context;
    this.useOpengl = useOpengl;
    this.connectChecker = connectChecker;
  }

  /**
   * The system's screen-capture permission request, as the library returns it.
   */
  public Intent sendIntent() {
    MediaProjectionManager mediaProjectionManager =
        (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    return mediaProjectionManager.createScreenCaptureIntent();
  }

  /**
   * Records the video settings; the stand-in has no encoder, so it always succeeds.
   */
  public boolean prepareVideo(int width, int height, int fps, int bitrate, int rotation, int dpi) {
    this.width = width;
    this.height = height;
    this.fps = fps;
    this.bitrate = bitrate;
    this.rotation = rotation;
    this.dpi = dpi;
    return true;
  }

  /**
   * The stand-in has no microphone to open, so it always succeeds.
   */
  public boolean prepareAudio() {
    return true;
  }

  public void enableAudio() {
    audioMuted = false;
  }

  public void disableAudio() {
    audioMuted = true;
  }

  /**
   * Records the result of the screen-capture request.
   */
  public void setIntentResult(int resultCode, Intent data) {
    this.resultCode = resultCode;
    this.data = data;
  }

  /**
   * Records the URL and marks the stand-in as streaming; nothing is sent.
   */
  public void startStream(String url) {
    this.url = url;
    streaming = true;
  }

  public void stopStream() {
    streaming = false;
  }

  public boolean isStreaming() {
    return streaming;
  }
}

/*
 * Stand-in for the patched ExoPlayer build the app was made with (not served): the one flag the
 * app sets while a PC-link stream plays.
 */
package com.google.android.exoplayer2;

public final class LiveStreamConstants {
  /** True while a live stream plays; the link screens set and clear it. */
  public static boolean IS_LIVE_STREAM = false;

  private LiveStreamConstants() {}
}

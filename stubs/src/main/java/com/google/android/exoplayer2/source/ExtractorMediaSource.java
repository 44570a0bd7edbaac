/*
 * Stand-in for ExoPlayer 2.11's ExtractorMediaSource (removed from the served ExoPlayer 2.14.2): its
 * Factory, as the app calls it, handing on to 2.14.2's ProgressiveMediaSource, which took its place.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;
import com.google.android.exoplayer2.upstream.DataSource;

public final class ExtractorMediaSource {

  private ExtractorMediaSource() {}

  /** Creates media sources for progressive streams (regular media files) read through a data source. */
  public static final class Factory {

    private final ProgressiveMediaSource.Factory progressiveFactory;

    public Factory(DataSource.Factory dataSourceFactory) {
      progressiveFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
    }

    /** Returns a new source that plays the media at {@code uri}. */
    public MediaSource createMediaSource(Uri uri) {
      return progressiveFactory.createMediaSource(uri);
    }
  }
}

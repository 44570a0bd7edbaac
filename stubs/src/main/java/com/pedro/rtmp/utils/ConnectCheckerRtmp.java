/*
 * Stand-in for the connection callback of pedroSG94's RTMP library (not served): the interface
 * RtmpDisplay's constructor takes, with the callbacks the app's StreamListener implements.
 */
package com.pedro.rtmp.utils;

public interface ConnectCheckerRtmp {

  void onConnectionSuccessRtmp();

  void onConnectionFailedRtmp(String reason);

  void onNewBitrateRtmp(long bitrate);

  void onDisconnectRtmp();

  void onAuthErrorRtmp();

  void onAuthSuccessRtmp();
}

/*
 * Stand-in for Google Play Games services (not served; sign-in is not rebuilt here): the player's profile.
 */
package com.google.android.gms.games;

public interface Player {
  String getIconImageUrl();
}

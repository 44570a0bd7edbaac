/*
 * Stand-in for Google Play Games services (not served; sign-in is not rebuilt here): the clients of
 * the signed-in account's player.
 */
package com.google.android.gms.games;

import android.content.Context;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Games {
  private Games() {}

  public static PlayersClient getPlayersClient(Context context, GoogleSignInAccount account) {
    return new PlayersClient(account);
  }

  public static GamesClient getGamesClient(Context context, GoogleSignInAccount account) {
    // Both arguments are ignored, unlike Play Games.
    return new GamesClient();
  }
}

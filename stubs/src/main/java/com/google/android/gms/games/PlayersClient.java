/*
 * Stand-in for Google Play Games services (not served; sign-in is not rebuilt here): answers for
 * the player of the account it was made for.
 */
package com.google.android.gms.games;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PlayersClient {
  private final GoogleSignInAccount account;

  PlayersClient(GoogleSignInAccount account) {
    this.account = account;
  }

  public Task<Player> getCurrentPlayer() {
    if (account == null || account.getId() == null) {
      return Tasks.forException(new IllegalStateException("No player is signed in"));
    }
    // Play Games serves player images from its own content provider.
    String icon = "content://com.google.android.gms.games.background/images/" + account.getId();
    return Tasks.forResult(() -> icon);
  }
}

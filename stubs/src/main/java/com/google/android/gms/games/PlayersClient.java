/*
 * Stand-in for Google Play Games services (not served; sign-in is not rebuilt here): no player is signed in.
 */
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PlayersClient {
  public Task<Player> getCurrentPlayer() {
    return Tasks.forException(new IllegalStateException("Play Games is not available"));
  }
}

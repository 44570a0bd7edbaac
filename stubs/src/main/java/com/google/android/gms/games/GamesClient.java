/*
 * Stand-in for Google Play Games services (not served; sign-in is not rebuilt here): where its pop-ups would show.
 */
package com.google.android.gms.games;

import android.view.View;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GamesClient {
  public Task<Void> setViewForPopups(View view) {
    // No view is kept; this only succeeds at once.
    return Tasks.forResult(null);
  }
}

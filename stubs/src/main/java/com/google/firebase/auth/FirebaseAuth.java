/*
 * Stand-in for Firebase Authentication (not served; sign-in is not rebuilt here): a Play Games
 * credential with a server auth code signs in a user whose uid is derived from that code; an
 * empty code fails.
 */
package com.google.firebase.auth;

import android.text.TextUtils;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
  private static final FirebaseAuth INSTANCE = new FirebaseAuth();

  /**
   * Held in memory only, so a restart signs out; Firebase keeps the user across restarts.
   */
  @Nullable private FirebaseUser currentUser;

  public static FirebaseAuth getInstance() {
    return INSTANCE;
  }

  public Task<AuthResult> signInWithCredential(AuthCredential credential) {
    if (TextUtils.isEmpty(credential.getServerAuthCode())) {
      return Tasks.forException(new IllegalArgumentException("The server auth code is empty"));
    }
    FirebaseUser user = new PlayGamesUser(PlayGamesAuthProvider.uidFor(credential.getServerAuthCode()));
    currentUser = user;
    return Tasks.forResult(() -> user);
  }

  @Nullable
  public FirebaseUser getCurrentUser() {
    return currentUser;
  }

  /** The user a Play Games credential signs in; its profile changes are accepted and not kept. */
  private static class PlayGamesUser extends FirebaseUser {
    private final String uid;

    PlayGamesUser(String uid) {
      this.uid = uid;
    }

    @Override
    public String getUid() {
      return uid;
    }

    @Override
    public Task<Void> updateEmail(String email) {
      return Tasks.forResult(null);
    }

    @Override
    public Task<Void> updateProfile(UserProfileChangeRequest request) {
      return Tasks.forResult(null);
    }
  }
}

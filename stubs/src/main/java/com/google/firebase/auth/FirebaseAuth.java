/*
 * Stand-in for Firebase Authentication (not served; sign-in is not rebuilt here): no account ever signs in, so
 * every sign-in attempt fails.
 */
package com.google.firebase.auth;

import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
  private static final FirebaseAuth INSTANCE = new FirebaseAuth();

  public static FirebaseAuth getInstance() {
    return INSTANCE;
  }

  public Task<AuthResult> signInWithCredential(AuthCredential credential) {
    return Tasks.forException(new IllegalStateException("Firebase sign-in is not available"));
  }

  @Nullable
  public FirebaseUser getCurrentUser() {
    return null;
  }
}

/*
 * Stand-in for Firebase Authentication (not served; sign-in is not rebuilt here): a signed-in user.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {
  public abstract String getUid();

  public abstract Task<Void> updateEmail(String email);

  public abstract Task<Void> updateProfile(UserProfileChangeRequest request);
}

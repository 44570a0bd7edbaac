/*
 * Stand-in for Firebase Authentication (not served; sign-in is not rebuilt here): a profile change.
 */
package com.google.firebase.auth;

import android.net.Uri;

public class UserProfileChangeRequest {
  private final Uri photoUri;

  private UserProfileChangeRequest(Uri photoUri) {
    this.photoUri = photoUri;
  }

  public Uri getPhotoUri() {
    return photoUri;
  }

  /**
   * Unlike Firebase's, this builder sets no display name.
   */
  public static class Builder {
    private Uri photoUri;

    public Builder setPhotoUri(Uri photoUri) {
      this.photoUri = photoUri;
      return this;
    }

    public UserProfileChangeRequest build() {
      return new UserProfileChangeRequest(photoUri);
    }
  }
}

/*
 * Stand-in for Firebase Authentication (not served; sign-in is not rebuilt here): the credential handed to sign-in.
 */
package com.google.firebase.auth;

public class AuthCredential {
  private final String provider;

  AuthCredential(String provider) {
    this.provider = provider;
  }

  public String getProvider() {
    return provider;
  }
}

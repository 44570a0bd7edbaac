/*
 * Stand-in for Firebase Authentication (not served; sign-in is not rebuilt here): the credential handed to sign-in.
 */
package com.google.firebase.auth;

public class AuthCredential {
  private final String provider;
  private final String serverAuthCode;

  AuthCredential(String provider, String serverAuthCode) {
    this.provider = provider;
    this.serverAuthCode = serverAuthCode;
  }

  public String getProvider() {
    return provider;
  }

  String getServerAuthCode() {
    return serverAuthCode;
  }
}

/*
 * Stand-in for Firebase Authentication (not served; sign-in is not rebuilt here): builds a Play Games
 * credential from the server auth code; the user's uid is a stable hash of that code.
 */
package com.google.firebase.auth;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PlayGamesAuthProvider {
  public static AuthCredential getCredential(String serverAuthCode) {
    return new AuthCredential("playgames.google.com", serverAuthCode);
  }

  /** 28 characters, the length of a Firebase uid. */
  static String uidFor(String serverAuthCode) {
    try {
      byte[] digest = MessageDigest.getInstance("SHA-256").digest(serverAuthCode.getBytes(StandardCharsets.UTF_8));
      // Firebase itself assigns uids; this stub hashes the auth code.
      return String.format("%064x", new BigInteger(1, digest)).substring(0, 28);
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}

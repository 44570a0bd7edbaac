/*
 * Carries the integer game id to the game details screen, boxed in a raw HashMap under "gameId".
 * fromBundle and the Builder are the two ways in; toBundle writes the id back out, and getGameId
 * unboxes it.
 */
package com.brivator.arkade.ui.screens.game_details;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import java.lang.IllegalArgumentException;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;

public class GameDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map, so values come back as Object and are cast on read.
   */
  private final HashMap arguments = new HashMap();

  private GameDetailsFragmentArgs() {
  }

  private GameDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static GameDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GameDetailsFragmentArgs __result = new GameDetailsFragmentArgs();
    bundle.setClassLoader(GameDetailsFragmentArgs.class.getClassLoader());
    // The presence check matters: getInt returns 0 for an absent key, which would pass for a real
    // id.
    if (bundle.containsKey("gameId")) {
      int gameId;
      gameId = bundle.getInt("gameId");
      __result.arguments.put("gameId", gameId);
    } else {
      throw new IllegalArgumentException("Required argument \"gameId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getGameId() {
    // Unboxing a missing entry would throw NullPointerException; each public way to build an
    // instance stores the key.
    return (int) arguments.get("gameId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("gameId")) {
      int gameId = (int) arguments.get("gameId");
      __result.putInt("gameId", gameId);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    GameDetailsFragmentArgs that = (GameDetailsFragmentArgs) object;
    if (arguments.containsKey("gameId") != that.arguments.containsKey("gameId")) {
      return false;
    }
    if (getGameId() != that.getGameId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With one field this is 31 + gameId, for example 38 for gameId 7, consistent with equals
    // comparing only the id.
    result = 31 * result + getGameId();
    return result;
  }

  @Override
  public String toString() {
    return "GameDetailsFragmentArgs{"
        + "gameId=" + getGameId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the map, so changing the builder does not alter the original args.
     */
    public Builder(GameDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(int gameId) {
      this.arguments.put("gameId", gameId);
    }

    @NonNull
    public GameDetailsFragmentArgs build() {
      // The private constructor copies the map again, so later setGameId calls on the builder do
      // not change built instances.
      GameDetailsFragmentArgs result = new GameDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setGameId(int gameId) {
      this.arguments.put("gameId", gameId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getGameId() {
      return (int) arguments.get("gameId");
    }
  }
}

/*
 * Stand-in for the old CameraX alpha (not served): only CameraX.LensFacing, the lens choice that
 * CameraView takes.
 */
package androidx.camera.core;

public final class CameraX {

  private CameraX() {
  }

  public enum LensFacing {
    FRONT,
    BACK
  }
}

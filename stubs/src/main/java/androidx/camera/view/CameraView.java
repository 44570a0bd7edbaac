/*
 * Stand-in for the old CameraX alpha's CameraView (not served): only the members the app calls. A
 * camera is a device, so this view shows no picture: it is a plain dark square that keeps the lens
 * choice and the lifecycle it was bound to.
 */
package androidx.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.camera.core.CameraX;
import androidx.lifecycle.LifecycleOwner;

public class CameraView extends FrameLayout {

  private LifecycleOwner lifecycleOwner;
  @Nullable
  private CameraX.LensFacing lensFacing = CameraX.LensFacing.BACK;

  public CameraView(Context context) {
    super(context);
    setBackgroundColor(Color.DKGRAY);
  }

  public void bindToLifecycle(LifecycleOwner lifecycleOwner) {
    // Only keeps the owner; CameraX would open the camera for this lifecycle.
    this.lifecycleOwner = lifecycleOwner;
  }

  public void setCameraLensFacing(@Nullable CameraX.LensFacing lensFacing) {
    this.lensFacing = lensFacing;
  }

  /**
   * Switches between the front and the back lens.
   */
  public void toggleCamera() {
    lensFacing = lensFacing == CameraX.LensFacing.BACK ? CameraX.LensFacing.FRONT : CameraX.LensFacing.BACK;
  }
}

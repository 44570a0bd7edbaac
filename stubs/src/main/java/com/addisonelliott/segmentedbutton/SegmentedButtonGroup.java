/*
 * Stand-in for the segmented button library (not served): a horizontal group of buttons; the layouts
 * that use it only place it.
 */
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {
  public SegmentedButtonGroup(Context context) {
    this(context, null);
  }

  public SegmentedButtonGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
  }
}

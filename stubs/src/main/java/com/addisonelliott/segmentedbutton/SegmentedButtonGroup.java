/*
 * Stand-in for the segmented button library (not served): a horizontal group of buttons. Only what
 * the app uses: inflation from a layout, setting the selected position and its change listener;
 * like the library, a new position is reported to the listener, an unchanged one is not. The
 * layout's child views are the segments: a tap selects one, and the selected one is marked
 * selected for its background to show.
 */
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {

  public interface OnPositionChangedListener {
    void onPositionChanged(int position);
  }

  private int position = 0;
  private OnPositionChangedListener onPositionChangedListener;

  public SegmentedButtonGroup(Context context) {
    this(context, null);
  }

  public SegmentedButtonGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
  }

  @Override
  public void onViewAdded(View child) {
    super.onViewAdded(child);
    child.setOnClickListener(v -> setPosition(indexOfChild(v), true));
    child.setSelected(indexOfChild(child) == position);
  }

  /** The stand-in does not animate, so animate is ignored. */
  public void setPosition(int position, boolean animate) {
    if (this.position == position) return;
    this.position = position;
    for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == position);
    if (onPositionChangedListener != null) onPositionChangedListener.onPositionChanged(position);
  }

  public void setOnPositionChangedListener(OnPositionChangedListener onPositionChangedListener) {
    this.onPositionChangedListener = onPositionChangedListener;
  }
}

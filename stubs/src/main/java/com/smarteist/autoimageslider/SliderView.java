/*
 * Stand-in for the auto image slider library (not served): shows one page of its adapter at a time,
 * with a dot per page below it; a tap moves to the next page.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Each page change drops the shown view and binds a newly created holder for the new page, and the
 * dots are painted over the children after they draw, spaced four radii apart and centred.
 */
public class SliderView extends FrameLayout {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private SliderViewAdapter adapter;
  private int position = 0;
  private int indicatorRadiusDp = 4;

  public SliderView(Context context) {
    this(context, null);
  }

  public SliderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWillNotDraw(false);
    setOnClickListener(v -> {
      if (adapter != null && adapter.getCount() > 0) showPage((position + 1) % adapter.getCount());
    });
  }

  public void setIndicatorRadius(int radiusDp) {
    indicatorRadiusDp = radiusDp;
    invalidate();
  }

  @SuppressWarnings("unchecked")
  public void setSliderAdapter(SliderViewAdapter adapter) {
    this.adapter = adapter;
    showPage(0);
  }

  @SuppressWarnings("unchecked")
  private void showPage(int page) {
    removeAllViews();
    position = page;
    if (adapter == null || adapter.getCount() == 0) return;
    SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(this);
    adapter.onBindViewHolder(holder, page);
    addView(holder.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    invalidate();
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    if (adapter == null) return;
    float radius = indicatorRadiusDp * getResources().getDisplayMetrics().density;
    int count = adapter.getCount();
    float step = radius * 4;
    float x = (getWidth() - step * (count - 1)) / 2f;
    for (int i = 0; i < count; i++) {
      paint.setColor(i == position ? Color.WHITE : Color.GRAY);
      canvas.drawCircle(x + i * step, getHeight() - radius * 3, radius, paint);
    }
  }
}

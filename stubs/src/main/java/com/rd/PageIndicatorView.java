/*
 * Stand-in for romandanylyk's PageIndicatorView (com.rd, not served): a row of dots, one per page,
 * with the selected page's dot drawn solid. Only what the app uses: inflation from a layout and
 * setSelected(int). Like the library, it shows three dots unless told otherwise; its colours are
 * dark so the dots show on the app's light screens.
 */
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {

  private static final int DEFAULT_COUNT = 3;
  private static final int SELECTED_COLOR = Color.DKGRAY;
  private static final int UNSELECTED_COLOR = 0x4D000000;

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private int count = DEFAULT_COUNT;
  private int selectedPosition = 0;

  public PageIndicatorView(Context context) {
    this(context, null);
  }

  public PageIndicatorView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Layout attributes such as piv_count are not read, so there are always three dots; the library
   * reads them.
   */
  public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    paint.setStyle(Paint.Style.FILL);
  }

  /** Marks the dot of {@code position} as selected; positions outside the dots are clamped. */
  public void setSelected(int position) {
    selectedPosition = Math.max(0, Math.min(position, count - 1));
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int width = getWidth() - getPaddingLeft() - getPaddingRight();
    int height = getHeight() - getPaddingTop() - getPaddingBottom();
    if (width <= 0 || height <= 0 || count <= 0) {
      return;
    }
    // Each dot gets an equal cell of the width; its radius fits both the cell and the height.
    float cell = width / (float) count;
    float radius = Math.min(cell / 4f, height / 2f);
    float centerY = getPaddingTop() + height / 2f;
    for (int i = 0; i < count; i++) {
      float centerX = getPaddingLeft() + cell * i + cell / 2f;
      paint.setColor(i == selectedPosition ? SELECTED_COLOR : UNSELECTED_COLOR);
      canvas.drawCircle(centerX, centerY, radius, paint);
    }
  }
}

/*
 * Stand-in for com.xfinity.dahdit.DottedLine (the dahdit library is not served here). Written from
 * the project's layouts and bindings, which use it as a plain divider view: it draws a row of dots
 * along its longer side.
 */
package com.xfinity.dahdit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A divider drawn as evenly spaced round dots, horizontal or vertical by the view's shape. */
public class DottedLine extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public DottedLine(Context context) {
    this(context, null);
  }

  public DottedLine(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DottedLine(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    paint.setColor(0xFFBDBDBD);
    paint.setStyle(Paint.Style.FILL);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int thickness = Math.round(2 * getResources().getDisplayMetrics().density);
    setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
        resolveSize(Math.max(thickness, getSuggestedMinimumHeight()), heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int left = getPaddingLeft();
    int top = getPaddingTop();
    int width = getWidth() - left - getPaddingRight();
    int height = getHeight() - top - getPaddingBottom();
    if (width <= 0 || height <= 0) {
      return;
    }
    boolean horizontal = width >= height;
    float diameter = horizontal ? height : width;
    float radius = diameter / 2f;
    float step = diameter * 2f;
    float length = horizontal ? width : height;
    for (float along = radius; along + radius <= length; along += step) {
      if (horizontal) {
        canvas.drawCircle(left + along, top + radius, radius, paint);
      } else {
        canvas.drawCircle(left + radius, top + along, radius, paint);
      }
    }
  }
}

/*
 * Stand-in for me.kaede.tagview.TagView (the tagview library is not served here). Written from the
 * project's callers: only the members they call, under the names they call them by. It lays the
 * tags out as chips that wrap onto new rows and reports taps.
 */
package me.kaede.tagview;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A group of chips, one per {@link Tag}, laid out left to right and wrapped onto rows. */
public class TagView extends ViewGroup {
  private final List<Tag> tags = new ArrayList<>();
  private OnTagClickListener onTagClickListener;
  private final int spacing;

  public TagView(Context context) {
    this(context, null);
  }

  public TagView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    spacing = dp(6);
  }

  public void setOnTagClickListener(OnTagClickListener listener) {
    this.onTagClickListener = listener;
  }

  /** Adds a tag at the end. */
  public void c(Tag tag) {
    tags.add(tag);
    addView(chipFor(tag));
  }

  /** Removes every tag. */
  public void h() {
    tags.clear();
    removeAllViews();
  }

  /** Puts tag in place of the one at position. */
  public void i(int position, Tag tag) {
    if (position < 0 || position >= tags.size()) {
      return;
    }
    tags.set(position, tag);
    removeViewAt(position);
    addView(chipFor(tag), position);
  }

  private TextView chipFor(Tag tag) {
    TextView chip = new TextView(getContext());
    chip.setText(tag.text);
    chip.setTextColor(tag.c);
    chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, tag.d);
    chip.setTypeface(Typeface.DEFAULT, tag.o ? Typeface.BOLD : Typeface.NORMAL);
    chip.setPadding(dp(12), dp(6), dp(12), dp(6));
    if (tag.n != null) {
      chip.setBackground(tag.n);
    } else {
      GradientDrawable shape = new GradientDrawable();
      shape.setCornerRadius(dp(16));
      shape.setColor(0xFFEEEEEE);
      shape.setStroke(dp(1), 0xFFBDBDBD);
      chip.setBackground(shape);
    }
    chip.setOnClickListener(this::onChipClick);
    return chip;
  }

  private void onChipClick(View chip) {
    int position = indexOfChild(chip);
    if (onTagClickListener != null && position >= 0) {
      onTagClickListener.onTagClick(position, tags.get(position));
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int maxWidth = widthMode == MeasureSpec.UNSPECIFIED
        ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
    int available = maxWidth - getPaddingLeft() - getPaddingRight();
    int childSpec = MeasureSpec.makeMeasureSpec(Math.max(available, 0),
        widthMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
    int x = 0;
    int rowHeight = 0;
    int height = 0;
    int widest = 0;
    for (int index = 0; index < getChildCount(); index++) {
      View child = getChildAt(index);
      if (child.getVisibility() == GONE) {
        continue;
      }
      child.measure(childSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
      int w = child.getMeasuredWidth();
      if (x > 0 && x + w > available) {
        height += rowHeight + spacing;
        x = 0;
        rowHeight = 0;
      }
      x += w + spacing;
      widest = Math.max(widest, x - spacing);
      rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
    }
    height += rowHeight + getPaddingTop() + getPaddingBottom();
    int width = widest + getPaddingLeft() + getPaddingRight();
    setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    int available = right - left - getPaddingLeft() - getPaddingRight();
    int x = 0;
    int y = getPaddingTop();
    int rowHeight = 0;
    for (int index = 0; index < getChildCount(); index++) {
      View child = getChildAt(index);
      if (child.getVisibility() == GONE) {
        continue;
      }
      int w = child.getMeasuredWidth();
      int h = child.getMeasuredHeight();
      if (x > 0 && x + w > available) {
        y += rowHeight + spacing;
        x = 0;
        rowHeight = 0;
      }
      child.layout(getPaddingLeft() + x, y, getPaddingLeft() + x + w, y + h);
      x += w + spacing;
      rowHeight = Math.max(rowHeight, h);
    }
  }

  private int dp(int value) {
    return Math.round(value * getResources().getDisplayMetrics().density);
  }
}

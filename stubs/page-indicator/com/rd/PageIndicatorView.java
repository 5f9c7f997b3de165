/*
 * Stand-in for com.rd.PageIndicatorView (the pageindicatorview library is not served here).
 * Written from the project's callers, which only hand it a ViewPager: it draws one dot per page
 * of that pager, the current page's dot filled and larger, and follows the pager as it pages and
 * as its adapter changes.
 */
package com.rd;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/** One dot per page of a {@link ViewPager}; the selected page's dot stands out. */
public class PageIndicatorView extends View {
  private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float radius;
  private final float spacing;

  private ViewPager viewPager;
  private PagerAdapter observedAdapter;
  private int count;
  private int selection;

  private final DataSetObserver adapterObserver = new DataSetObserver() {
    @Override
    public void onChanged() {
      readPager();
    }
  };

  private final ViewPager.OnPageChangeListener pageListener =
      new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
          selection = position;
          invalidate();
        }
      };

  private final ViewPager.OnAdapterChangeListener adapterListener =
      new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager pager, @Nullable PagerAdapter oldAdapter,
            @Nullable PagerAdapter newAdapter) {
          readPager();
        }
      };

  public PageIndicatorView(Context context) {
    this(context, null);
  }

  public PageIndicatorView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
    // The XML attributes go only to View, so radius, spacing and colours stay fixed, unlike the
    // pageindicatorview library, which reads its piv_ attributes such as piv_radius and
    // piv_selectedColor.
    super(context, attrs, defStyleAttr);
    float density = getResources().getDisplayMetrics().density;
    radius = 4 * density;
    spacing = 8 * density;
    selectedPaint.setColor(0xFF424242);
    selectedPaint.setStyle(Paint.Style.FILL);
    unselectedPaint.setColor(0xFFBDBDBD);
    unselectedPaint.setStyle(Paint.Style.FILL);
  }

  /** Shows the pages of pager and follows it; null detaches from the current one. */
  public void setViewPager(@Nullable ViewPager pager) {
    if (viewPager != null) {
      viewPager.removeOnPageChangeListener(pageListener);
      viewPager.removeOnAdapterChangeListener(adapterListener);
    }
    viewPager = pager;
    if (pager != null) {
      pager.addOnPageChangeListener(pageListener);
      pager.addOnAdapterChangeListener(adapterListener);
    }
    readPager();
  }

  private void readPager() {
    PagerAdapter adapter = viewPager != null ? viewPager.getAdapter() : null;
    if (observedAdapter != adapter) {
      if (observedAdapter != null) {
        observedAdapter.unregisterDataSetObserver(adapterObserver);
      }
      observedAdapter = adapter;
      if (adapter != null) {
        adapter.registerDataSetObserver(adapterObserver);
      }
    }
    count = adapter != null ? adapter.getCount() : 0;
    selection = viewPager != null ? Math.min(viewPager.getCurrentItem(), Math.max(count - 1, 0)) : 0;
    requestLayout();
    invalidate();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    float selectedRadius = radius * 1.5f;
    int width = Math.round(count * 2 * selectedRadius + Math.max(count - 1, 0) * spacing)
        + getPaddingLeft() + getPaddingRight();
    int height = Math.round(2 * selectedRadius) + getPaddingTop() + getPaddingBottom();
    setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (count <= 0) {
      return;
    }
    float selectedRadius = radius * 1.5f;
    float total = count * 2 * selectedRadius + (count - 1) * spacing;
    float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
    float x = getPaddingLeft() + Math.max(0f, (contentWidth - total) / 2f) + selectedRadius;
    float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    for (int page = 0; page < count; page++) {
      if (page == selection) {
        canvas.drawCircle(x, y, selectedRadius, selectedPaint);
      } else {
        canvas.drawCircle(x, y, radius, unselectedPaint);
      }
      x += 2 * selectedRadius + spacing;
    }
  }
}

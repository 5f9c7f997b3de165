/*
 * Binds the happening details layout's LinearLayout root to thirteen required children: an
 * ImageView, a ViewPager with a PageIndicatorView, a WebView, seven TextViews, a LinearLayout
 * header and a RecyclerView. inflate builds the tree and hands its root to bind. bind searches for
 * the children one at a time, back first and promotion_recycler_view last, and throws at the first
 * absent one, naming its id. Only when all thirteen are found does it call the private
 * constructor. The fields are final and assigned once, so the binding keeps pointing at the views
 * of the tree it was made from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvitec.donki.R;
import com.rd.PageIndicatorView;

/**
 * Happening details: image pager or video, name, dates, description and its promotions.
 */
public final class HappeningDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout promotionHeader;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final RecyclerView promotionRecyclerView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final TextView eventDescription;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final TextView promotionTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final WebView exoplayerView;

  /**
   * Seven parameters are TextViews, so the positional call in bind must keep them in this order. A
   * swap would still compile and bind text to the wrong view.
   */
  private HappeningDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout promotionHeader, @NonNull PageIndicatorView pageIndicatorView,
      @NonNull RecyclerView promotionRecyclerView, @NonNull TextView date,
      @NonNull TextView eventDate, @NonNull TextView eventDescription, @NonNull TextView eventName,
      @NonNull TextView eventTime, @NonNull TextView promotionTitle, @NonNull TextView time,
      @NonNull ViewPager viewPager, @NonNull WebView exoplayerView) {
    this.rootView = rootView;
    this.back = back;
    this.promotionHeader = promotionHeader;
    this.pageIndicatorView = pageIndicatorView;
    this.promotionRecyclerView = promotionRecyclerView;
    this.date = date;
    this.eventDate = eventDate;
    this.eventDescription = eventDescription;
    this.eventName = eventName;
    this.eventTime = eventTime;
    this.promotionTitle = promotionTitle;
    this.time = time;
    this.viewPager = viewPager;
    this.exoplayerView = exoplayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HappeningDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HappeningDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only lends layout params. attachToParent set to true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.happening_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HappeningDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the id being sought, so after a break it names the absent
    // view. If date is found but event_date is absent, the message ends in id/event_date.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.page_indicator_view;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.exoplayer_view;
      // findChildViewById is generic, so its result is cast to WebView on assignment. A view with
      // this id but of another type fails here with a ClassCastException rather than being
      // reported as missing.
      WebView exoplayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoplayerView == null) {
        break missingId;
      }

      id = R.id.event_name;
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.event_date;
      TextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.event_time;
      TextView eventTime = ViewBindings.findChildViewById(rootView, id);
      if (eventTime == null) {
        break missingId;
      }

      id = R.id.event_description;
      TextView eventDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventDescription == null) {
        break missingId;
      }

      id = R.id.promotion_header;
      LinearLayout promotionHeader = ViewBindings.findChildViewById(rootView, id);
      if (promotionHeader == null) {
        break missingId;
      }

      id = R.id.promotion_title;
      TextView promotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (promotionTitle == null) {
        break missingId;
      }

      id = R.id.promotion_recycler_view;
      RecyclerView promotionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (promotionRecyclerView == null) {
        break missingId;
      }

      // Reached only with all thirteen views non-null. The root must be a LinearLayout or this
      // cast throws.
      return new HappeningDetailsBinding((LinearLayout) rootView, back, promotionHeader,
          pageIndicatorView, promotionRecyclerView, date, eventDate, eventDescription, eventName,
          eventTime, promotionTitle, time, viewPager, exoplayerView);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

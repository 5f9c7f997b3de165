/*
 * Binds the happening row layout's LinearLayout root to seven required children: an ImageView, a
 * nested LinearLayout and five TextViews. inflate builds the tree, adds it to a parent if asked,
 * and passes the root to bind. bind looks the children up in order and builds the instance only
 * when none is absent; the first miss ends the search with an exception naming that id. The
 * private constructor is reached only from bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitec.donki.R;

/**
 * Past happening row: image, title, dates and the happening count.
 */
public final class HappeningItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView eventImageView;

  @NonNull
  public final LinearLayout happeningCount;

  @NonNull
  public final TextView dateEndLabel;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView eventDiscoverItemCounter;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Five TextView parameters sit side by side, so their order must match the arguments in bind.
   * Swapping two would compile and bind text to the wrong view.
   */
  private HappeningItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView eventImageView,
      @NonNull LinearLayout happeningCount, @NonNull TextView dateEndLabel,
      @NonNull TextView dateTextView, @NonNull TextView eventDiscoverItemCounter,
      @NonNull TextView timeTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.eventImageView = eventImageView;
    this.happeningCount = happeningCount;
    this.dateEndLabel = dateEndLabel;
    this.dateTextView = dateTextView;
    this.eventDiscoverItemCounter = eventDiscoverItemCounter;
    this.timeTextView = timeTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HappeningItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HappeningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.happening_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HappeningItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it holds the last id searched. A row
    // missing date_text_view reports that id even though date_end_label was found.
    missingId: {
      id = R.id.event_image_view;
      ImageView eventImageView = ViewBindings.findChildViewById(rootView, id);
      if (eventImageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.happening_count;
      LinearLayout happeningCount = ViewBindings.findChildViewById(rootView, id);
      if (happeningCount == null) {
        break missingId;
      }

      id = R.id.event_discover_item_counter;
      TextView eventDiscoverItemCounter = ViewBindings.findChildViewById(rootView, id);
      if (eventDiscoverItemCounter == null) {
        break missingId;
      }

      id = R.id.date_end_label;
      TextView dateEndLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateEndLabel == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.time_text_view;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // Reached only when all seven views were found. A root other than a LinearLayout fails the
      // cast.
      return new HappeningItemBinding((LinearLayout) rootView, eventImageView, happeningCount,
          dateEndLabel, dateTextView, eventDiscoverItemCounter, timeTextView, titleTextView);
    }
    // The name comes from the root's Resources and reads as package:id/entry, for example ending
    // in id/time_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the happenings list screen: inflate builds the layout and bind pulls six descendants,
 * namely a back image, a title, a TextView named as the past-happenings button, an empty-state
 * container with its own text, and the RecyclerView, into final public fields. The lookups stop at
 * the first missing id and throw naming it; otherwise all six go to the private constructor
 * together with the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitec.donki.R;

/**
 * Happenings screen: back, past happenings, title, list and empty state.
 */
public final class ActivityHappeningsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyHereText;

  @NonNull
  public final TextView pastHappeningsButton;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters run in a different order from the lookups in bind, and three TextView parameters
   * sit side by side, so swapping emptyHereText, pastHappeningsButton or titleText in the call
   * still compiles.
   */
  private ActivityHappeningsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout emptyState, @NonNull RecyclerView recyclerView,
      @NonNull TextView emptyHereText, @NonNull TextView pastHappeningsButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
    this.emptyHereText = emptyHereText;
    this.pastHappeningsButton = pastHappeningsButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHappeningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHappeningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here keeps layout params from parent without adding the root; the addView below
    // needs a non-null parent whenever attachToParent is true, and happens before bind can throw.
    View root = inflater.inflate(R.layout.activity_happenings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHappeningsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      // Searched among the root's descendants only; null means the id is absent and ends the
      // lookups.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.past_happenings_button;
      TextView pastHappeningsButton = ViewBindings.findChildViewById(rootView, id);
      if (pastHappeningsButton == null) {
        break missingId;
      }

      id = R.id.empty_state;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.empty_here_text;
      TextView emptyHereText = ViewBindings.findChildViewById(rootView, id);
      if (emptyHereText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout; it runs only
      // once all six lookups have succeeded.
      return new ActivityHappeningsBinding((LinearLayout) rootView, backButton, emptyState,
          recyclerView, emptyHereText, pastHappeningsButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_past_happenings layout. inflate builds the tree from that layout and passes
 * its root to bind. bind looks up five child views (a back image, a title, an empty-state layout
 * with its own title, and a RecyclerView) and keeps them in final fields next to the LinearLayout
 * root. A missing view ends bind with a NullPointerException naming its id; otherwise the returned
 * object hands out the same view instances on every read.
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
 * Past happenings screen.
 */
public final class ActivityPastHappeningsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pastHappeningsBackButton;

  @NonNull
  public final LinearLayout pastHappeningsEmptyView;

  @NonNull
  public final RecyclerView pastHappeningsRv;

  @NonNull
  public final TextView pastHappeningsEmptyTitle;

  @NonNull
  public final TextView pastHappeningsTitle;

  private ActivityPastHappeningsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView pastHappeningsBackButton, @NonNull LinearLayout pastHappeningsEmptyView,
      @NonNull RecyclerView pastHappeningsRv, @NonNull TextView pastHappeningsEmptyTitle,
      @NonNull TextView pastHappeningsTitle) {
    this.rootView = rootView;
    this.pastHappeningsBackButton = pastHappeningsBackButton;
    this.pastHappeningsEmptyView = pastHappeningsEmptyView;
    this.pastHappeningsRv = pastHappeningsRv;
    this.pastHappeningsEmptyTitle = pastHappeningsEmptyTitle;
    this.pastHappeningsTitle = pastHappeningsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPastHappeningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPastHappeningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so parent can still supply its layout params; with
    // attachToParent true it is added below, and a null parent then throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_past_happenings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPastHappeningsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of this block leaves the missing one in
    // id for the message at the end.
    missingId: {
      id = R.id.past_happenings_back_button;
      ImageView pastHappeningsBackButton = ViewBindings.findChildViewById(rootView, id);
      if (pastHappeningsBackButton == null) {
        break missingId;
      }

      // The lookup order differs from the constructor's parameter order: the title is searched
      // second but passed last. Only the reported id depends on this order; with both the title
      // and past_happenings_rv absent, the message names the title.
      id = R.id.past_happenings_title;
      TextView pastHappeningsTitle = ViewBindings.findChildViewById(rootView, id);
      if (pastHappeningsTitle == null) {
        break missingId;
      }

      id = R.id.past_happenings_empty_view;
      LinearLayout pastHappeningsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (pastHappeningsEmptyView == null) {
        break missingId;
      }

      id = R.id.past_happenings_empty_title;
      TextView pastHappeningsEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (pastHappeningsEmptyTitle == null) {
        break missingId;
      }

      id = R.id.past_happenings_rv;
      RecyclerView pastHappeningsRv = ViewBindings.findChildViewById(rootView, id);
      if (pastHappeningsRv == null) {
        break missingId;
      }

      return new ActivityPastHappeningsBinding((LinearLayout) rootView, pastHappeningsBackButton,
          pastHappeningsEmptyView, pastHappeningsRv, pastHappeningsEmptyTitle, pastHappeningsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitec.donki.R;

/**
 * Binding of res/layout/activity_review_and_ratings.xml.
 * Each field is a required view: bind throws if one is absent.
 */
public final class ActivityReviewAndRatingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View btnBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvReviews;

  private ActivityReviewAndRatingsBinding(@NonNull LinearLayout rootView, @NonNull View btnBack,
      @NonNull TextView tvTitle, @NonNull RecyclerView rvReviews) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.rvReviews = rvReviews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewAndRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewAndRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root takes its layout params from parent; attached below
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_review_and_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewAndRatingsBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id still holds the id looked up last, which the message below names.
    missingId: {
      id = R.id.btn_back;
      View btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rv_reviews;
      RecyclerView rvReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvReviews == null) {
        break missingId;
      }

      return new ActivityReviewAndRatingsBinding((LinearLayout) rootView, btnBack, tvTitle,
          rvReviews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_product_review layout and exposes two text views and an image view as final
 * fields. Both inflate overloads end in bind. bind resolves the three ids in order (review text,
 * review date, image) and returns a binding only if all are found; the first absent id stops the
 * search and is reported in a NullPointerException. getRoot returns the same root view that bind
 * was given.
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
 * Binding of res/layout/item_product_review.xml.
 * Each field is a required view: bind throws if one is absent.
 */
public final class ItemProductReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewReview;

  @NonNull
  public final TextView textViewReviewDate;

  @NonNull
  public final ImageView imageViewReview;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemProductReviewBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewReview,
      @NonNull TextView textViewReviewDate, @NonNull ImageView imageViewReview) {
    this.rootView = rootView;
    this.textViewReview = textViewReview;
    this.textViewReviewDate = textViewReviewDate;
    this.imageViewReview = imageViewReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root takes its layout params from parent; attached below
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductReviewBinding bind(@NonNull View rootView) {
    // For example, a root holding text_view_review and image_view_review but no
    // text_view_review_date breaks at the second check with id left as R.id.text_view_review_date,
    // and the third lookup never runs.
    int id;
    // On a miss, id still holds the id looked up last, which the message below names.
    missingId: {
      id = R.id.text_view_review;
      TextView textViewReview = ViewBindings.findChildViewById(rootView, id);
      if (textViewReview == null) {
        break missingId;
      }

      id = R.id.text_view_review_date;
      TextView textViewReviewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewReviewDate == null) {
        break missingId;
      }

      id = R.id.image_view_review;
      ImageView imageViewReview = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReview == null) {
        break missingId;
      }

      // The cast comes last, so a root that has all three children but is not a LinearLayout
      // throws ClassCastException.
      return new ItemProductReviewBinding((LinearLayout) rootView, textViewReview,
          textViewReviewDate, imageViewReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

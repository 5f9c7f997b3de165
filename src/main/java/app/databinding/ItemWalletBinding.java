/*
 * Inflates R.layout.item_wallet and keeps its five required child views in final public fields,
 * with the LinearLayout root held privately for getRoot. Both inflate overloads end in bind, which
 * can also wrap a view inflated elsewhere. bind finds each view by id and calls the private
 * constructor only after every lookup succeeds, so an instance never holds a partial set of views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitec.donki.R;

/**
 * Coupon row of the membership home's wallet list.
 */
public final class ItemWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rewardImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView expiryText;

  @NonNull
  public final TextView rewardName;

  @NonNull
  public final TextView statusText;

  private ItemWalletBinding(@NonNull LinearLayout rootView, @NonNull ImageView rewardImageView,
      @NonNull ProgressBar progressBar, @NonNull TextView expiryText, @NonNull TextView rewardName,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.rewardImageView = rewardImageView;
    this.progressBar = progressBar;
    this.expiryText = expiryText;
    this.rewardName = rewardName;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and the tree is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false and attaching is done by hand below, so bind receives the
    // inflated root and not the parent. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run reward image, progress bar, status, name, then expiry, which is not field
      // order. If status_text and expiry_text are both absent, the error names status_text because
      // it is the first miss.
      id = R.id.reward_image_view;
      ImageView rewardImageView = ViewBindings.findChildViewById(rootView, id);
      if (rewardImageView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.reward_name;
      TextView rewardName = ViewBindings.findChildViewById(rootView, id);
      if (rewardName == null) {
        break missingId;
      }

      id = R.id.expiry_text;
      TextView expiryText = ViewBindings.findChildViewById(rootView, id);
      if (expiryText == null) {
        break missingId;
      }

      // This cast throws ClassCastException when bind is given a root that is not a LinearLayout.
      return new ItemWalletBinding((LinearLayout) rootView, rewardImageView, progressBar,
          expiryText, rewardName, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the six required views of the wallet_reward layout under a LinearLayout root as final
 * fields. inflate creates the row detached, attaches it only when asked and passes the root to
 * bind. bind checks reward card, placeholder image, reward image, status label, name and expiry in
 * that order and constructs the binding only when all are found; otherwise the last id tried is
 * named in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitec.donki.R;

/**
 * Coupon card of the wallet list.
 */
public final class WalletRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout rewardCard;

  @NonNull
  public final ImageView placeholderImage;

  @NonNull
  public final ImageView rewardImage;

  @NonNull
  public final TextView expiryText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusLabel;

  private WalletRewardBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout rewardCard,
      @NonNull ImageView placeholderImage, @NonNull ImageView rewardImage,
      @NonNull TextView expiryText, @NonNull TextView nameText, @NonNull TextView statusLabel) {
    this.rootView = rootView;
    this.rewardCard = rewardCard;
    this.placeholderImage = placeholderImage;
    this.rewardImage = rewardImage;
    this.expiryText = expiryText;
    this.nameText = nameText;
    this.statusLabel = statusLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallet_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Always bound from the row root, since inflate was told not to attach.
    return bind(root);
  }

  @NonNull
  public static WalletRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reward_card;
      FrameLayout rewardCard = ViewBindings.findChildViewById(rootView, id);
      if (rewardCard == null) {
        break missingId;
      }

      id = R.id.placeholder_image;
      ImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = R.id.reward_image;
      ImageView rewardImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardImage == null) {
        break missingId;
      }

      id = R.id.status_label;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      // name_text and expiry_text also appear in the history card binding; each lookup searches
      // only this root, so the same id names in two layouts do not clash.
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.expiry_text;
      TextView expiryText = ViewBindings.findChildViewById(rootView, id);
      if (expiryText == null) {
        break missingId;
      }

      // The order here is the constructor's, not the lookup order; placeholderImage and
      // rewardImage share a type, so a swap here would still compile.
      return new WalletRewardBinding((LinearLayout) rootView, rewardCard, placeholderImage,
          rewardImage, expiryText, nameText, statusLabel);
    }
    // getResourceName gives the id's full resource name for the message, e.g. the status_label
    // name when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

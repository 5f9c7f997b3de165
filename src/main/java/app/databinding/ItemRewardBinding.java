/*
 * Binds the item_reward layout and exposes a FrameLayout, two image views and four text views as
 * required final fields. inflate creates the view tree and hands it to bind. bind checks seven ids
 * in a fixed order and returns the binding only when all of them resolve; the first missing id
 * stops the search and is reported in a NullPointerException. Lookup order and constructor order
 * differ, so which view is named on failure depends on bind's order, not on the field order.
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
 * Reward card of the rewards grid.
 */
public final class ItemRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as FrameLayout; if the view with this id has another type, bind fails with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final FrameLayout card;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView rewardImage;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView milesText;

  @NonNull
  public final TextView rewardName;

  @NonNull
  public final TextView statusLabel;

  /**
   * Private and takes all seven views plus the root; only bind calls it, after every lookup has
   * returned non-null.
   */
  private ItemRewardBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout card,
      @NonNull ImageView icon, @NonNull ImageView rewardImage, @NonNull TextView discountText,
      @NonNull TextView milesText, @NonNull TextView rewardName, @NonNull TextView statusLabel) {
    this.rootView = rootView;
    this.card = card;
    this.icon = icon;
    this.rewardImage = rewardImage;
    this.discountText = discountText;
    this.milesText = milesText;
    this.rewardName = rewardName;
    this.statusLabel = statusLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets parent set the root's layout params; attachToParent true then adds
    // the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardBinding bind(@NonNull View rootView) {
    // For example, with icon and status_label both absent, card and reward_image pass, the third
    // check breaks with id equal to R.id.status_label, and icon is never looked up.
    int id;
    missingId: {
      id = R.id.card;
      FrameLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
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

      id = R.id.reward_name;
      TextView rewardName = ViewBindings.findChildViewById(rootView, id);
      if (rewardName == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.miles_text;
      TextView milesText = ViewBindings.findChildViewById(rootView, id);
      if (milesText == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      // Arguments are reordered from lookup order to the constructor's field order, and the root
      // cast to LinearLayout happens only here.
      return new ItemRewardBinding((LinearLayout) rootView, card, icon, rewardImage, discountText,
          milesText, rewardName, statusLabel);
    }
    // Resolves the integer id to its package:type/entry name, for example one ending in
    // id/status_label in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

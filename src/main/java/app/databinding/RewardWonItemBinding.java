/*
 * Gives typed access to the reward_won_item row: inflate creates it from that layout resource and
 * hands the root to bind, which requires the reward name and date text views, found by id, and
 * stores them with the root. Its ids, fields and lookup order match the redeemed-in-store row
 * binding; only the layout resource differs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitec.donki.R;

/**
 * Row of the rewards-won activity list.
 */
public final class RewardWonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView redeemedDateText;

  @NonNull
  public final TextView rewardNameText;

  private RewardWonItemBinding(@NonNull LinearLayout rootView, @NonNull TextView redeemedDateText,
      @NonNull TextView rewardNameText) {
    this.rootView = rootView;
    this.redeemedDateText = redeemedDateText;
    this.rewardNameText = rewardNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardWonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardWonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is always inflated unattached, and parent only shapes its layout params. Adding it
    // happens in the next step, so a caller that asks to attach must pass a non-null parent.
    View root = inflater.inflate(R.layout.reward_won_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardWonItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reward_name_text;
      TextView rewardNameText = ViewBindings.findChildViewById(rootView, id);
      if (rewardNameText == null) {
        break missingId;
      }

      id = R.id.redeemed_date_text;
      TextView redeemedDateText = ViewBindings.findChildViewById(rootView, id);
      if (redeemedDateText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root throws
      // ClassCastException even when both text views were found.
      return new RewardWonItemBinding((LinearLayout) rootView, redeemedDateText, rewardNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates R.layout.membership_tier and binds three required children by id. bind is called at the
 * end of both inflate overloads and can also be used alone on a view that is already inflated. Any
 * absent view stops bind with a NullPointerException naming its id; otherwise the views go into
 * final fields next to the LinearLayout root.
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
 * Membership tier chart: a back button, the title and the country's tier art.
 */
public final class MembershipTierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivTierBg;

  @NonNull
  public final TextView tvMyMembershipTier;

  private MembershipTierBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView ivTierBg, @NonNull TextView tvMyMembershipTier) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivTierBg = ivTierBg;
    this.tvMyMembershipTier = tvMyMembershipTier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipTierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipTierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, so bind gets the tier root. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.membership_tier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipTierBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Lookups run back button, title, then tier image, which is not constructor order. If both
      // the title and the image are missing, the error names tv_my_membership_tier.
      id = R.id.tv_my_membership_tier;
      TextView tvMyMembershipTier = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMembershipTier == null) {
        break missingId;
      }

      id = R.id.iv_tier_bg;
      ImageView ivTierBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTierBg == null) {
        break missingId;
      }

      return new MembershipTierBinding((LinearLayout) rootView, btnBack, ivTierBg,
          tvMyMembershipTier);
    }
    // getResourceName gives the package:id/entry form of the first missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the stamp prize details screen: a back button, an image ViewPager and its page indicator,
 * name, description, outlet and terms texts, and redeem and status buttons. Both inflate overloads
 * end in bind. bind looks up the eleven child ids from back_button through status_button. It
 * either returns a binding holding every view or throws, naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvitec.donki.R;
import com.rd.PageIndicatorView;

/**
 * Stamp prize details: image pager, name, description, outlets, terms, redeem and status buttons.
 */
public final class ActivityStampRewardDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button redeemButton;

  @NonNull
  public final Button statusButton;

  @NonNull
  public final ImageView backButton;

  /**
   * pageIndicator and viewPager are bound independently, and nothing here links them. Keeping the
   * indicator in step with the pager's current page is left to the caller.
   */
  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final TextView outletNames;

  @NonNull
  public final TextView participatingOutletLabel;

  @NonNull
  public final TextView rewardDescription;

  @NonNull
  public final TextView rewardName;

  @NonNull
  public final TextView rewardTerms;

  @NonNull
  public final TextView termsAndConditionsLabel;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this. redeemButton and statusButton share a type, as do six TextView
   * parameters, so swapping two of them would compile but bind the wrong views.
   */
  private ActivityStampRewardDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button redeemButton, @NonNull Button statusButton, @NonNull ImageView backButton,
      @NonNull PageIndicatorView pageIndicator, @NonNull TextView outletNames,
      @NonNull TextView participatingOutletLabel, @NonNull TextView rewardDescription,
      @NonNull TextView rewardName, @NonNull TextView rewardTerms,
      @NonNull TextView termsAndConditionsLabel, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.redeemButton = redeemButton;
    this.statusButton = statusButton;
    this.backButton = backButton;
    this.pageIndicator = pageIndicator;
    this.outletNames = outletNames;
    this.participatingOutletLabel = participatingOutletLabel;
    this.rewardDescription = rewardDescription;
    this.rewardName = rewardName;
    this.rewardTerms = rewardTerms;
    this.termsAndConditionsLabel = termsAndConditionsLabel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStampRewardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and the attach branch
    // is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStampRewardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so parent only supplies layout params. The root is added
    // afterwards when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_stamp_reward_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStampRewardDetailsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Lookups run in this order. With both view_pager and redeem_button absent, id holds
      // view_pager when the block breaks, so only view_pager is reported.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.reward_name;
      TextView rewardName = ViewBindings.findChildViewById(rootView, id);
      if (rewardName == null) {
        break missingId;
      }

      id = R.id.reward_description;
      TextView rewardDescription = ViewBindings.findChildViewById(rootView, id);
      if (rewardDescription == null) {
        break missingId;
      }

      id = R.id.participating_outlet_label;
      TextView participatingOutletLabel = ViewBindings.findChildViewById(rootView, id);
      if (participatingOutletLabel == null) {
        break missingId;
      }

      id = R.id.outlet_names;
      TextView outletNames = ViewBindings.findChildViewById(rootView, id);
      if (outletNames == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_label;
      TextView termsAndConditionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsLabel == null) {
        break missingId;
      }

      id = R.id.reward_terms;
      TextView rewardTerms = ViewBindings.findChildViewById(rootView, id);
      if (rewardTerms == null) {
        break missingId;
      }

      id = R.id.redeem_button;
      Button redeemButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemButton == null) {
        break missingId;
      }

      id = R.id.status_button;
      Button statusButton = ViewBindings.findChildViewById(rootView, id);
      if (statusButton == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Any other root type fails this cast with
      // ClassCastException even after all eleven lookups succeed.
      return new ActivityStampRewardDetailsBinding((LinearLayout) rootView, redeemButton,
          statusButton, backButton, pageIndicator, outletNames, participatingOutletLabel,
          rewardDescription, rewardName, rewardTerms, termsAndConditionsLabel, viewPager);
    }
    // The package-qualified name is used, so a missing redeem_button gives a message ending in
    // id/redeem_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

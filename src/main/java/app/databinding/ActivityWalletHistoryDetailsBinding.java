/*
 * Holds typed references to the thirteen required views of the activity_wallet_history_details
 * layout. inflate builds that layout and hands the root to bind. bind finds the views by id in a
 * fixed order, from iv_back through btn_wallet_status, and throws at the first one missing, naming
 * its id. Only when every lookup succeeds does it call the private constructor, which stores the
 * references. getRoot then returns the same LinearLayout that bind received.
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
 * Coupon history details: image pager, status, name, expiry, description, outlets and terms.
 */
public final class ActivityWalletHistoryDetailsBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * tvWalletStatus and btnWalletStatus are separate views with distinct ids, tv_wallet_status and
   * btn_wallet_status. The constructor takes them at opposite ends of its parameter list.
   */
  @NonNull
  public final Button btnWalletStatus;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PageIndicatorView circleIndicator;

  @NonNull
  public final TextView tvParticipatingOutletCaption;

  @NonNull
  public final TextView tvTermsAndConditions;

  @NonNull
  public final TextView tvUntilExpiryCaption;

  @NonNull
  public final TextView tvWalletDescription;

  @NonNull
  public final TextView tvWalletExpiry;

  @NonNull
  public final TextView tvWalletItemName;

  @NonNull
  public final TextView tvWalletOutlet;

  @NonNull
  public final TextView tvWalletStatus;

  @NonNull
  public final TextView tvWalletTerms;

  @NonNull
  public final ViewPager slideshowImages;

  /**
   * Reached only from bind once each view is found. With nine TextView parameters, a transposed
   * pair still compiles, so this order must stay in step with the call in bind. That call passes
   * arguments in this order, not in lookup order.
   */
  private ActivityWalletHistoryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnWalletStatus, @NonNull ImageView ivBack,
      @NonNull PageIndicatorView circleIndicator, @NonNull TextView tvParticipatingOutletCaption,
      @NonNull TextView tvTermsAndConditions, @NonNull TextView tvUntilExpiryCaption,
      @NonNull TextView tvWalletDescription, @NonNull TextView tvWalletExpiry,
      @NonNull TextView tvWalletItemName, @NonNull TextView tvWalletOutlet,
      @NonNull TextView tvWalletStatus, @NonNull TextView tvWalletTerms,
      @NonNull ViewPager slideshowImages) {
    this.rootView = rootView;
    this.btnWalletStatus = btnWalletStatus;
    this.ivBack = ivBack;
    this.circleIndicator = circleIndicator;
    this.tvParticipatingOutletCaption = tvParticipatingOutletCaption;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.tvUntilExpiryCaption = tvUntilExpiryCaption;
    this.tvWalletDescription = tvWalletDescription;
    this.tvWalletExpiry = tvWalletExpiry;
    this.tvWalletItemName = tvWalletItemName;
    this.tvWalletOutlet = tvWalletOutlet;
    this.tvWalletStatus = tvWalletStatus;
    this.tvWalletTerms = tvWalletTerms;
    this.slideshowImages = slideshowImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so the root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is given, it only shapes the root's layout params here. Attaching is left to the
    // step below, so it happens only on request.
    View root = inflater.inflate(R.layout.activity_wallet_history_details, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletHistoryDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path with id holding the id just searched. The
    // message therefore names the first absent view in lookup order.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.slideshow_images;
      // The assignment casts to the androidx ViewPager. A ViewPager2 or any other class under
      // slideshow_images throws ClassCastException here instead of reaching the null check.
      ViewPager slideshowImages = ViewBindings.findChildViewById(rootView, id);
      if (slideshowImages == null) {
        break missingId;
      }

      id = R.id.circle_indicator;
      PageIndicatorView circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.tv_wallet_status;
      TextView tvWalletStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletStatus == null) {
        break missingId;
      }

      id = R.id.tv_wallet_item_name;
      TextView tvWalletItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletItemName == null) {
        break missingId;
      }

      id = R.id.tv_until_expiry_caption;
      TextView tvUntilExpiryCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvUntilExpiryCaption == null) {
        break missingId;
      }

      id = R.id.tv_wallet_expiry;
      TextView tvWalletExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletExpiry == null) {
        break missingId;
      }

      id = R.id.tv_wallet_description;
      TextView tvWalletDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDescription == null) {
        break missingId;
      }

      id = R.id.tv_participating_outlet_caption;
      TextView tvParticipatingOutletCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipatingOutletCaption == null) {
        break missingId;
      }

      id = R.id.tv_wallet_outlet;
      TextView tvWalletOutlet = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletOutlet == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_conditions;
      TextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.tv_wallet_terms;
      TextView tvWalletTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTerms == null) {
        break missingId;
      }

      id = R.id.btn_wallet_status;
      Button btnWalletStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnWalletStatus == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, after all
      // lookups have passed.
      return new ActivityWalletHistoryDetailsBinding((LinearLayout) rootView, btnWalletStatus,
          ivBack, circleIndicator, tvParticipatingOutletCaption, tvTermsAndConditions,
          tvUntilExpiryCaption, tvWalletDescription, tvWalletExpiry, tvWalletItemName,
          tvWalletOutlet, tvWalletStatus, tvWalletTerms, slideshowImages);
    }
    // If tv_wallet_expiry and tv_wallet_terms were both missing, the message would name
    // tv_wallet_expiry, the earlier of the two. The name comes in the package:type/entry form from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

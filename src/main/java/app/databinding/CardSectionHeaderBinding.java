/*
 * Binds the views of the card_section_header layout to typed fields. Either inflate method builds
 * the view tree and hands its root to bind. bind looks up six required children and throws on the
 * first one it cannot find, and it can also be called alone on a tree inflated elsewhere. The
 * binding holds references only and sets no listeners or view state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvitec.donki.R;
import com.rd.PageIndicatorView;

/**
 * Guest header of the membership home: tutorial pager with its indicator, join and profile
 * buttons.
 */
public final class CardSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button joinButton;

  /**
   * Holds the same object as the root, because bind passes rootView for both this field and
   * rootView. So clHeader == getRoot(), and it is never looked up as a child.
   */
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView profileButton;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final TextView viewMembershipTierAction;

  @NonNull
  public final TextView whyBeMember;

  @NonNull
  public final ViewPager viewPager;

  private CardSectionHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Button joinButton,
      @NonNull ConstraintLayout clHeader, @NonNull ImageView profileButton,
      @NonNull PageIndicatorView pageIndicator, @NonNull TextView viewMembershipTierAction,
      @NonNull TextView whyBeMember, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.joinButton = joinButton;
    this.clHeader = clHeader;
    this.profileButton = profileButton;
    this.pageIndicator = pageIndicator;
    this.viewMembershipTierAction = viewMembershipTierAction;
    this.whyBeMember = whyBeMember;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are generated from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than
    // parent. attachToParent true then adds it with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.card_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out of the block, and id still holds that lookup's
    // id. For example, a tree without why_be_member stops here before view_pager is searched, and
    // the message names why_be_member.
    missingId: {
      id = R.id.profile_button;
      ImageView profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      id = R.id.why_be_member;
      TextView whyBeMember = ViewBindings.findChildViewById(rootView, id);
      if (whyBeMember == null) {
        break missingId;
      }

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

      id = R.id.view_membership_tier_action;
      TextView viewMembershipTierAction = ViewBindings.findChildViewById(rootView, id);
      if (viewMembershipTierAction == null) {
        break missingId;
      }

      id = R.id.join_button;
      Button joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout twice, once for rootView and once for clHeader. A
      // root of another type makes the cast throw ClassCastException.
      return new CardSectionHeaderBinding((ConstraintLayout) rootView, joinButton,
          (ConstraintLayout) rootView, profileButton, pageIndicator, viewMembershipTierAction,
          whyBeMember, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an onboarding screen layout. inflate creates the view tree from one layout resource, and
 * bind finds ten required children, among them a ViewPager and the imported PageIndicatorView, in
 * a fixed order. Found views are stored with the ConstraintLayout root in public final fields that
 * never change. The first missing id aborts bind with a NullPointerException naming that resource,
 * so a returned binding always has every field set.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rd.PageIndicatorView;

public final class OnboardingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Guidelines are looked up like any other child, so bind fails if the layout lacks either of
   * them, even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ImageView imageStart;

  @NonNull
  public final ImageView imageEnd;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as plain View, so any view class under its id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager pager;

  private OnboardingViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineEnd, @NonNull ImageView imageStart, @NonNull ImageView imageEnd,
      @NonNull PageIndicatorView pageIndicator, @NonNull TextView titleText, @NonNull View divider,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.imageStart = imageStart;
    this.imageEnd = imageEnd;
    this.pageIndicator = pageIndicator;
    this.titleText = titleText;
    this.divider = divider;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the caller receives a detached root without
   * parent-derived layout params.
   */
  @NonNull
  public static OnboardingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, parent must be non-null, because
    // the root is added by hand before bind runs.
    View root = inflater.inflate(2131558483, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingViewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the ten lookups; a null result breaks out with id still
    // naming the view that was not found.
    missingId: {
      id = 2131361923;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131361976;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362119;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = 2131362120;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = 2131362167;
      ImageView imageStart = ViewBindings.findChildViewById(rootView, id);
      if (imageStart == null) {
        break missingId;
      }

      id = 2131362196;
      ImageView imageEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageEnd == null) {
        break missingId;
      }

      id = 2131362529;
      // The generic lookup is checked against the declared local type, so a different view class
      // under this id throws ClassCastException instead of breaking to the message.
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = 2131362992;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363099;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131363120;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Reached only once all ten lookups succeed. The root is cast to ConstraintLayout, which
      // throws if the layout's root element is another class.
      return new OnboardingViewBinding((ConstraintLayout) rootView, button, contentLayout,
          guidelineStart, guidelineEnd, imageStart, imageEnd, pageIndicator, titleText, divider,
          pager);
    }
    // Example: if pager is the only view missing, every earlier lookup passes, id ends as
    // 2131363120, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

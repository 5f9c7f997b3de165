/*
 * Holds references to the six required views of the support layout: a back control, a title and
 * four text entries. Both inflate methods go through bind, which looks each view up by id and
 * builds the binding only if all of them are found.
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
 * Binding of res/layout/activity_support.xml.
 * Each field is a required view: bind throws if one is absent.
 */
public final class ActivitySupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so any view class under btn_back binds without a cast failure.
   */
  @NonNull
  public final View btnBack;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView faqText;

  @NonNull
  public final TextView aboutUsText;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView privacyText;

  /**
   * Called only from bind once all six lookups succeed; the five TextView parameters share a type,
   * so their order must match the call in bind.
   */
  private ActivitySupportBinding(@NonNull LinearLayout rootView, @NonNull View btnBack,
      @NonNull TextView titleText, @NonNull TextView faqText, @NonNull TextView aboutUsText,
      @NonNull TextView termsText, @NonNull TextView privacyText) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.titleText = titleText;
    this.faqText = faqText;
    this.aboutUsText = aboutUsText;
    this.termsText = termsText;
    this.privacyText = privacyText;
  }

  /**
   * Returns the view bind received, which every field lies beneath.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent: the root's layout_ attributes get no
   * LayoutParams and nothing is attached.
   */
  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root takes its layout params from parent; attached below
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root without faq_text, for example, throws after btn_back and title_text were found, and
   * about_us_text and the views after it are never looked up.
   */
  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id still holds the id looked up last, which the message below names.
    missingId: {
      id = R.id.btn_back;
      View btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.faq_text;
      TextView faqText = ViewBindings.findChildViewById(rootView, id);
      if (faqText == null) {
        break missingId;
      }

      id = R.id.about_us_text;
      TextView aboutUsText = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsText == null) {
        break missingId;
      }

      id = R.id.terms_text;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.privacy_text;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise it throws
      // ClassCastException even though all lookups succeeded.
      return new ActivitySupportBinding((LinearLayout) rootView, btnBack, titleText, faqText,
          aboutUsText, termsText, privacyText);
    }
    // getResourceName returns a name of the form package:id/entry, so a missing privacy view reads
    // as a name ending in id/privacy_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

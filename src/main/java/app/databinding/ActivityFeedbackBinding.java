/*
 * Wraps the feedback form layout so callers reach its views through typed fields instead of
 * repeated lookups. inflate builds the view tree and hands its root to bind, which looks up
 * fourteen required ids in a fixed order and stops at the first one it cannot find, throwing with
 * that id's name. When all are present, bind passes the views to the private constructor, which
 * stores them in final fields beside the root. Four inputs use the app's customview
 * TextInputLayout class, so the XML must declare that class or a subclass for those ids.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitec.donki.R;
import com.belvitec.donki.customview.TextInputLayout;

/**
 * Binding of res/layout/activity_feedback.xml.
 * Each field is a required view: bind throws if one is absent.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; bind casts the given root to this type, so a layout
   * whose root is any other view class fails with ClassCastException instead of binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final TextInputLayout firstNameInput;

  @NonNull
  public final TextInputLayout lastNameInput;

  @NonNull
  public final TextView countryLabel;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final TextView outletLabel;

  @NonNull
  public final Spinner outletSpinner;

  @NonNull
  public final TextView regardingLabel;

  @NonNull
  public final Spinner subjectSpinner;

  @NonNull
  public final TextInputLayout commentsInput;

  @NonNull
  public final Button submitButton;

  /**
   * Parameter order must match the argument list in bind. Five TextView, four TextInputLayout and
   * three Spinner parameters share types, so swapping two of the same type still compiles and
   * would wire, for example, countryLabel to the outlet label view.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull View backButton,
      @NonNull TextView titleText, @NonNull TextView descriptionText,
      @NonNull TextInputLayout emailInput, @NonNull TextInputLayout firstNameInput,
      @NonNull TextInputLayout lastNameInput, @NonNull TextView countryLabel,
      @NonNull Spinner countrySpinner, @NonNull TextView outletLabel,
      @NonNull Spinner outletSpinner, @NonNull TextView regardingLabel,
      @NonNull Spinner subjectSpinner, @NonNull TextInputLayout commentsInput,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.emailInput = emailInput;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.countryLabel = countryLabel;
    this.countrySpinner = countrySpinner;
    this.outletLabel = outletLabel;
    this.outletSpinner = outletSpinner;
    this.regardingLabel = regardingLabel;
    this.subjectSpinner = subjectSpinner;
    this.commentsInput = commentsInput;
    this.submitButton = submitButton;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root with its
   * concrete type and need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attach: the root comes back detached, for a caller that
    // places it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root takes its layout params from parent; attached below
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id still holds the id looked up last, which the message below names.
    missingId: {
      id = R.id.back_button;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns the first view whose id matches, or null.
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      // The generic result is cast to the declared type on assignment, so a view of an unrelated
      // class under title_text throws ClassCastException here rather than reaching the break.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.first_name_input;
      TextInputLayout firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.last_name_input;
      TextInputLayout lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.country_label;
      TextView countryLabel = ViewBindings.findChildViewById(rootView, id);
      if (countryLabel == null) {
        break missingId;
      }

      id = R.id.country_spinner;
      // Lookup order decides which id the exception names: if both country_spinner and
      // submit_button are missing, the break here is taken first and submit_button is never looked
      // up.
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.outlet_label;
      TextView outletLabel = ViewBindings.findChildViewById(rootView, id);
      if (outletLabel == null) {
        break missingId;
      }

      id = R.id.outlet_spinner;
      Spinner outletSpinner = ViewBindings.findChildViewById(rootView, id);
      if (outletSpinner == null) {
        break missingId;
      }

      id = R.id.regarding_label;
      TextView regardingLabel = ViewBindings.findChildViewById(rootView, id);
      if (regardingLabel == null) {
        break missingId;
      }

      id = R.id.subject_spinner;
      Spinner subjectSpinner = ViewBindings.findChildViewById(rootView, id);
      if (subjectSpinner == null) {
        break missingId;
      }

      id = R.id.comments_input;
      TextInputLayout commentsInput = ViewBindings.findChildViewById(rootView, id);
      if (commentsInput == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null, so every field of a built
      // binding holds a view.
      return new ActivityFeedbackBinding((LinearLayout) rootView, backButton, titleText,
          descriptionText, emailInput, firstNameInput, lastNameInput, countryLabel, countrySpinner,
          outletLabel, outletSpinner, regardingLabel, subjectSpinner, commentsInput, submitButton);
    }
    // getResourceName turns the int id into its package:type/entry text so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

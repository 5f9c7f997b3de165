/*
 * Holds direct references to the child views of one inflated form layout, so callers reach them
 * through public final fields instead of repeated lookups. inflate turns the layout resource into
 * a view tree and hands its root to bind. bind finds each required child by id in a fixed order.
 * Only when all fifteen are present does it call the private constructor, which stores them
 * alongside the root. A binding is never built with a missing view: the first absent id ends bind
 * with a NullPointerException naming that resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitec.donki.customview.TextInputLayout;

/**
 * Instances come only from bind, because the constructor is private; each field is set once there
 * and never reassigned.
 */
public final class FormViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final LinearLayout fieldsContainer;

  /**
   * bind fills the three TextInputLayout fields from its three consecutive TextInputLayout
   * lookups, which reach the constructor as nameInput, emailInput and phoneInput in that order.
   */
  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilCurrentPassword;

  @NonNull
  public final TextInputLayout tilNewPassword;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelPhone;

  @NonNull
  public final TextView errorText;

  /**
   * Typed as plain View, so bind accepts whatever view class carries this id without a narrowing
   * check.
   */
  @NonNull
  public final View divider;

  private FormViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button submitButton,
      @NonNull ConstraintLayout formLayout, @NonNull ImageView iconOne,
      @NonNull ImageView iconTwo, @NonNull ImageView iconThree, @NonNull ImageView iconFour,
      @NonNull LinearLayout fieldsContainer, @NonNull TextInputLayout nameInput,
      @NonNull TextInputLayout emailInput, @NonNull TextInputLayout phoneInput,
      @NonNull TextView labelName, @NonNull TextView labelEmail, @NonNull TextView labelPhone,
      @NonNull TextView errorText, @NonNull View divider) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.formLayout = formLayout;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.fieldsContainer = fieldsContainer;
    this.tilConfirmPassword = nameInput;
    this.tilCurrentPassword = emailInput;
    this.tilNewPassword = phoneInput;
    this.labelName = labelName;
    this.labelEmail = labelEmail;
    this.labelPhone = labelPhone;
    this.errorText = errorText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the inflater builds no parent-derived layout params and
   * the root comes back detached.
   */
  @NonNull
  public static FormViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than the parent, while a given parent still lets the inflater build matching layout params.
    // Attaching is done explicitly below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(2131558432, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FormViewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and reassigned before every lookup, so when a
    // lookup breaks out it still holds the id that failed, for the message below.
    int id;
    // Each break jumps past the return to the throw; reaching the return means every lookup
    // succeeded.
    missingId: {
      id = 2131361934;
      // findChildViewById returns null when no descendant of rootView has this id. The lookup
      // order is fixed, so only the first missing view is reported. Example: if the button is
      // found but the next lookup fails, id is 2131361976 at the break.
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131361976;
      ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = 2131362167;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = 2131362192;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = 2131362195;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = 2131362257;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = 2131362382;
      LinearLayout fieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fieldsContainer == null) {
        break missingId;
      }

      id = 2131362737;
      // The generic result is checked against the declared local type, so a view of another class
      // under this id throws ClassCastException instead of breaking to the message.
      TextInputLayout nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = 2131362738;
      TextInputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = 2131362743;
      TextInputLayout phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = 2131362823;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = 2131362844;
      TextView labelEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) {
        break missingId;
      }

      id = 2131362874;
      TextView labelPhone = ViewBindings.findChildViewById(rootView, id);
      if (labelPhone == null) {
        break missingId;
      }

      id = 2131363028;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = 2131363094;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root class
      // throws ClassCastException here, after all lookups have passed.
      return new FormViewBinding((ConstraintLayout) rootView, submitButton, formLayout, iconOne,
          iconTwo, iconThree, iconFour, fieldsContainer, nameInput, emailInput, phoneInput,
          labelName, labelEmail, labelPhone, errorText, divider);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates R.layout.login and exposes ten required child views, including two of the
 * TextInputLayout from the imported customview package, through final fields set once by the
 * private constructor. inflate creates the tree and calls bind. bind finds each view by id in
 * field order and quits at the first absent one with a NullPointerException naming it. Otherwise
 * it builds the binding with the root typed as LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitec.donki.R;
import com.belvitec.donki.customview.TextInputLayout;

/**
 * Binding of res/layout/login.xml.
 * Each field is a required view: bind throws if one is absent.
 */
public final class LoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This LinearLayout child is bound whether or not it is shown, because bind checks only that the
   * view is present, not its visibility.
   */
  @NonNull
  public final LinearLayout errorBanner;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView welcomeTitle;

  /**
   * Typed as the customview TextInputLayout imported above, so a view with id email that is
   * neither that class nor a subclass of it, such as a library TextInputLayout, makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final TextView invalidEmailText;

  @NonNull
  public final TextView enterPasswordTitle;

  @NonNull
  public final TextInputLayout password;

  @NonNull
  public final TextView forgotPasswordView;

  @NonNull
  public final Button loginButton;

  /**
   * Typed as plain View, unlike loginButton, so whatever widget class holds sign_up_button passes
   * the lookup.
   */
  @NonNull
  public final View signUpButton;

  private LoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout errorBanner,
      @NonNull TextView errorMessage, @NonNull TextView welcomeTitle,
      @NonNull TextInputLayout email, @NonNull TextView invalidEmailText,
      @NonNull TextView enterPasswordTitle, @NonNull TextInputLayout password,
      @NonNull TextView forgotPasswordView, @NonNull Button loginButton,
      @NonNull View signUpButton) {
    // Stored as given; because the constructor is private, these values come only from bind's
    // non-null lookups.
    this.rootView = rootView;
    this.errorBanner = errorBanner;
    this.errorMessage = errorMessage;
    this.welcomeTitle = welcomeTitle;
    this.email = email;
    this.invalidEmailText = invalidEmailText;
    this.enterPasswordTitle = enterPasswordTitle;
    this.password = password;
    this.forgotPasswordView = forgotPasswordView;
    this.loginButton = loginButton;
    this.signUpButton = signUpButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root takes its layout params from parent; attached below
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id still holds the id looked up last, which the message below names.
    missingId: {
      id = R.id.error_banner;
      LinearLayout errorBanner = ViewBindings.findChildViewById(rootView, id);
      if (errorBanner == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.welcome_title;
      TextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      id = R.id.email;
      // findChildViewById's generic result is cast at this assignment, so a type mismatch surfaces
      // here as ClassCastException rather than through the missing-id path.
      TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.invalid_email_text;
      TextView invalidEmailText = ViewBindings.findChildViewById(rootView, id);
      if (invalidEmailText == null) {
        break missingId;
      }

      id = R.id.enter_password_title;
      TextView enterPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (enterPasswordTitle == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputLayout password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.forgot_password_view;
      TextView forgotPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordView == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      View signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      // The bound root must itself be a LinearLayout, or this cast throws ClassCastException
      // before any field is set.
      return new LoginBinding((LinearLayout) rootView, errorBanner, errorMessage, welcomeTitle,
          email, invalidEmailText, enterPasswordTitle, password, forgotPasswordView, loginButton,
          signUpButton);
    }
    // Only the first absent id is reported. If email and password are both missing, the message
    // names email, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view tree of the activity_check_account layout in typed fields, including the app's
 * own TextInputLayout from its customview package. inflate creates the tree from the layout
 * resource, optionally attaches it to a parent and passes the root to bind. bind, also callable on
 * any tree already inflated, looks up each child by id in a fixed order and returns a binding only
 * when all are present. Fields are final and set once, in the private constructor.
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
import com.belvitec.donki.customview.TextInputLayout;

/**
 * Binding of res/layout/activity_check_account.xml.
 * Each field is a required view: bind throws if one is absent.
 */
public final class ActivityCheckAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewTitle;

  /**
   * The type is the customview TextInputLayout, not a library class of that name, so the view
   * under last_input_email must be that class or a subclass or bind throws ClassCastException.
   */
  @NonNull
  public final TextInputLayout lastInputEmail;

  @NonNull
  public final ImageView buttonNext;

  @NonNull
  public final TextView buttonSkip;

  private ActivityCheckAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewTitle, @NonNull TextInputLayout lastInputEmail,
      @NonNull ImageView buttonNext, @NonNull TextView buttonSkip) {
    this.rootView = rootView;
    this.textViewTitle = textViewTitle;
    this.lastInputEmail = lastInputEmail;
    this.buttonNext = buttonNext;
    this.buttonSkip = buttonSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is a detached root and addView is
    // never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root takes its layout params from parent; attached below
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_check_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckAccountBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id still holds the id looked up last, which the message below names.
    missingId: {
      id = R.id.text_view_title;
      // Searches below rootView only; a wrong view class under text_view_title fails with
      // ClassCastException at assignment, before the null check.
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.last_input_email;
      TextInputLayout lastInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (lastInputEmail == null) {
        break missingId;
      }

      id = R.id.button_next;
      ImageView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_skip;
      TextView buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      return new ActivityCheckAccountBinding((LinearLayout) rootView, textViewTitle, lastInputEmail,
          buttonNext, buttonSkip);
    }
    // With button_next and button_skip both absent, the message names only button_next, the
    // earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

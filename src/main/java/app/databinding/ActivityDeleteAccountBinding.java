/*
 * Wraps the view tree of the activity_delete_account layout in typed fields: a back control, title
 * and help texts, an agree icon with its notice, and a delete Button. inflate builds the tree,
 * optionally attaches it to a parent and passes its root to bind. bind can also take any tree
 * inflated elsewhere and looks up each view by id beneath the root in a fixed order. A binding is
 * returned only when all lookups succeed; otherwise the first missing id is named in the
 * exception.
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

import com.belvitec.donki.R;

/**
 * Binding of res/layout/activity_delete_account.xml.
 * Each field is a required view: bind throws if one is absent.
 */
public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind does not check its class; callers get only View methods without a
   * cast.
   */
  @NonNull
  public final View btnBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvHelpTitle;

  @NonNull
  public final TextView tvHelpDescription;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final TextView tvAgreeNotice;

  /**
   * Button extends TextView, so a plain TextView under btn_delete would pass the null check only
   * to fail the cast with ClassCastException.
   */
  @NonNull
  public final Button btnDelete;

  private ActivityDeleteAccountBinding(@NonNull LinearLayout rootView, @NonNull View btnBack,
      @NonNull TextView tvTitle, @NonNull TextView tvHelpTitle, @NonNull TextView tvHelpDescription,
      @NonNull ImageView ivAgree, @NonNull TextView tvAgreeNotice, @NonNull Button btnDelete) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.tvHelpTitle = tvHelpTitle;
    this.tvHelpDescription = tvHelpDescription;
    this.ivAgree = ivAgree;
    this.tvAgreeNotice = tvAgreeNotice;
    this.btnDelete = btnDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the returned root is detached and addView is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root takes its layout params from parent; attached below
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id still holds the id looked up last, which the message below names.
    missingId: {
      id = R.id.btn_back;
      // The search runs over descendants of rootView, never rootView itself, and returns null when
      // no view carries the id.
      View btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_help_title;
      TextView tvHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTitle == null) {
        break missingId;
      }

      id = R.id.tv_help_description;
      TextView tvHelpDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpDescription == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.tv_agree_notice;
      TextView tvAgreeNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeNotice == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // Four TextView parameters come in a row in the constructor, so swapping any two of these
      // arguments compiles but binds each field to the wrong view.
      return new ActivityDeleteAccountBinding((LinearLayout) rootView, btnBack, tvTitle,
          tvHelpTitle, tvHelpDescription, ivAgree, tvAgreeNotice, btnDelete);
    }
    // With iv_agree and btn_delete both missing, only iv_agree is named, since it is looked up
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

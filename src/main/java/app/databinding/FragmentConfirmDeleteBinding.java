/*
 * Wraps one inflated delete-confirmation layout and keeps its five views as final fields: two
 * texts, an EditText and two buttons. Either inflate overload creates the view tree from the
 * layout resource and gives its root to bind, which can also take a tree inflated by other means.
 * bind resolves the ids one after another and throws NullPointerException at the first that is
 * absent. A finished binding therefore holds a non-null view in every field, and its root is a
 * LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitec.donki.R;

/**
 * Binding of res/layout/fragment_confirm_delete.xml.
 * Each field is a required view: bind throws if one is absent.
 */
public final class FragmentConfirmDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirmTitle;

  @NonNull
  public final TextView tvUndoneWarning;

  @NonNull
  public final EditText etConfirm;

  @NonNull
  public final Button btnDeleteNow;

  @NonNull
  public final Button btnCancel;

  /**
   * The constructor trusts its arguments. bind has already checked each one for null.
   */
  private FragmentConfirmDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConfirmTitle, @NonNull TextView tvUndoneWarning,
      @NonNull EditText etConfirm, @NonNull Button btnDeleteNow, @NonNull Button btnCancel) {
    this.rootView = rootView;
    this.tvConfirmTitle = tvConfirmTitle;
    this.tvUndoneWarning = tvUndoneWarning;
    this.etConfirm = etConfirm;
    this.btnDeleteNow = btnDeleteNow;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attach. The returned root has no layout params from
    // any container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root takes its layout params from parent; attached below
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_confirm_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is tv_confirm_title, tv_undone_warning, et_confirm, btn_delete_now, btn_cancel.
   * This order decides which id is named when several are absent.
   */
  @NonNull
  public static FragmentConfirmDeleteBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id still holds the id looked up last, which the message below names.
    missingId: {
      id = R.id.tv_confirm_title;
      TextView tvConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTitle == null) {
        break missingId;
      }

      id = R.id.tv_undone_warning;
      TextView tvUndoneWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvUndoneWarning == null) {
        break missingId;
      }

      id = R.id.et_confirm;
      EditText etConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etConfirm == null) {
        break missingId;
      }

      id = R.id.btn_delete_now;
      // btnDeleteNow and btnCancel share the Button type. A wrong id here would still compile, so
      // each variable must stay paired with its own id.
      Button btnDeleteNow = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteNow == null) {
        break missingId;
      }

      // Example: only btn_cancel is absent. The four earlier lookups succeed, id is
      // R.id.btn_cancel, and the message ends in id/btn_cancel.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all five
      // lookups have passed.
      return new FragmentConfirmDeleteBinding((LinearLayout) rootView, tvConfirmTitle,
          tvUndoneWarning, etConfirm, btnDeleteNow, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_alerts layout in a typed holder with eight required children: back, edit,
 * cancel and delete controls, a title, the alerts RecyclerView, and an empty-state layout with its
 * text. inflate builds the tree and hands it to bind. bind looks up each id in the order the
 * fields are declared and returns the filled holder only when all of them are found. The first
 * missing id ends the lookup and becomes the NullPointerException's message, so a later missing
 * view is not reported until the earlier one is restored.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitec.donki.R;

/**
 * Binding of res/layout/activity_alerts.xml.
 * Each field is a required view: bind throws if one is absent.
 */
public final class ActivityAlertsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View btnBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View btnEdit;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final RecyclerView rvAlerts;

  /**
   * Typed as LinearLayout, so the view under layout_empty must be one. Any other widget there
   * makes bind fail with a ClassCastException at the assignment.
   */
  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Typed as Button, so the same cast rule applies to btn_delete.
   */
  @NonNull
  public final Button btnDelete;

  private ActivityAlertsBinding(@NonNull LinearLayout rootView, @NonNull View btnBack,
      @NonNull TextView tvTitle, @NonNull View btnEdit, @NonNull TextView tvCancel,
      @NonNull RecyclerView rvAlerts, @NonNull LinearLayout layoutEmpty, @NonNull TextView tvEmpty,
      @NonNull Button btnDelete) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.btnEdit = btnEdit;
    this.tvCancel = tvCancel;
    this.rvAlerts = rvAlerts;
    this.layoutEmpty = layoutEmpty;
    this.tvEmpty = tvEmpty;
    this.btnDelete = btnDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is never attached and takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root takes its layout params from parent; attached below
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertsBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id still holds the id looked up last, which the message below names.
    missingId: {
      // btn_back and btn_edit are bound as plain View, so any widget type satisfies them. Only the
      // typed fields are cast.
      id = R.id.btn_back;
      View btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      View btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.rv_alerts;
      RecyclerView rvAlerts = ViewBindings.findChildViewById(rootView, id);
      if (rvAlerts == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // The root itself is cast, so the layout's top element must be a LinearLayout.
      return new ActivityAlertsBinding((LinearLayout) rootView, btnBack, tvTitle, btnEdit, tvCancel,
          rvAlerts, layoutEmpty, tvEmpty, btnDelete);
    }
    // getResourceName yields the full name, of the form <package>:id/tv_title, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

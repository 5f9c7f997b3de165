/*
 * Holds typed references to the six required views of the alerts_item layout, along with its
 * LinearLayout root. inflate builds the layout and hands the root to bind. bind finds each view by
 * id in a fixed order and throws a NullPointerException naming the first one absent; otherwise it
 * wraps them all in a new instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitec.donki.R;

/**
 * Binding of res/layout/alerts_item.xml.
 * Each field is a required view: bind throws if one is absent.
 */
public final class AlertsItemBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxSelect;

  /**
   * Plain View type, so view_indicator may be any view class. The other fields require their exact
   * class or a subclass.
   */
  @NonNull
  public final View viewIndicator;

  @NonNull
  public final ImageView alertImage;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final TextView alertDescription;

  @NonNull
  public final TextView alertCreationDate;

  /**
   * Called only from bind after every lookup succeeds. Three TextView parameters in a row mean a
   * swapped pair compiles silently, so this order and the call in bind must change together.
   */
  private AlertsItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkboxSelect,
      @NonNull View viewIndicator, @NonNull ImageView alertImage, @NonNull TextView alertTitle,
      @NonNull TextView alertDescription, @NonNull TextView alertCreationDate) {
    this.rootView = rootView;
    this.checkboxSelect = checkboxSelect;
    this.viewIndicator = viewIndicator;
    this.alertImage = alertImage;
    this.alertTitle = alertTitle;
    this.alertDescription = alertDescription;
    this.alertCreationDate = alertCreationDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root takes its layout params from parent; attached below
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.alerts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertsItemBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id still holds the id looked up last, which the message below names.
    missingId: {
      id = R.id.checkbox_select;
      // The assignment casts to CheckBox, so a view of another class under checkbox_select throws
      // ClassCastException here rather than being treated as missing.
      CheckBox checkboxSelect = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelect == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      id = R.id.alert_image;
      ImageView alertImage = ViewBindings.findChildViewById(rootView, id);
      if (alertImage == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.alert_description;
      TextView alertDescription = ViewBindings.findChildViewById(rootView, id);
      if (alertDescription == null) {
        break missingId;
      }

      id = R.id.alert_creation_date;
      TextView alertCreationDate = ViewBindings.findChildViewById(rootView, id);
      if (alertCreationDate == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes only after all six lookups, so a root of another class
      // fails here.
      return new AlertsItemBinding((LinearLayout) rootView, checkboxSelect, viewIndicator,
          alertImage, alertTitle, alertDescription, alertCreationDate);
    }
    // If checkbox_select were the only view absent, the message would end with its
    // package:type/entry name as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

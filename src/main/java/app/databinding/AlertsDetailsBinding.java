/*
 * Holds typed references to the five required views of the alerts_details layout and returns its
 * LinearLayout root from getRoot. inflate builds the layout and delegates to bind. bind looks the
 * views up in a fixed order and either throws, naming the first one missing, or constructs the
 * binding from them.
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

/**
 * Binding of res/layout/alerts_details.xml.
 * Each field is a required view: bind throws if one is absent.
 */
public final class AlertsDetailsBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so btn_back can be any view class without the lookup failing a cast.
   */
  @NonNull
  public final View btnBack;

  @NonNull
  public final ImageView ivAlertImage;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final TextView alertTimeStamp;

  @NonNull
  public final TextView alertDescription;

  /**
   * Only bind calls this, after each view is found. The three TextView parameters must stay in
   * step with the argument order there, since swapping two still compiles.
   */
  private AlertsDetailsBinding(@NonNull LinearLayout rootView, @NonNull View btnBack,
      @NonNull ImageView ivAlertImage, @NonNull TextView alertTitle,
      @NonNull TextView alertTimeStamp, @NonNull TextView alertDescription) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivAlertImage = ivAlertImage;
    this.alertTitle = alertTitle;
    this.alertTimeStamp = alertTimeStamp;
    this.alertDescription = alertDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root takes its layout params from parent; attached below
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.alerts_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertsDetailsBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id still holds the id looked up last, which the message below names.
    missingId: {
      id = R.id.btn_back;
      View btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_alert_image;
      // Unlike btn_back, this lookup casts to ImageView, so another class under iv_alert_image
      // throws ClassCastException here.
      ImageView ivAlertImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertImage == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.alert_time_stamp;
      TextView alertTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (alertTimeStamp == null) {
        break missingId;
      }

      id = R.id.alert_description;
      TextView alertDescription = ViewBindings.findChildViewById(rootView, id);
      if (alertDescription == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new AlertsDetailsBinding((LinearLayout) rootView, btnBack, ivAlertImage, alertTitle,
          alertTimeStamp, alertDescription);
    }
    // If alert_title and alert_description were both absent, the message would name alert_title,
    // since it is searched first. The name comes in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

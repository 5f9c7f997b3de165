/*
 * Binds the maintenance layout: nine required descendants, namely background and logo images,
 * title and message texts, a member container with two texts, a barcode image and a refresh
 * button, are found by id and stored in final public fields. inflate builds the tree and passes
 * its root to bind, which checks the ids in the same order the constructor takes them and throws
 * naming the first one absent, so no binding is returned. Three ImageView and four TextView fields
 * share types, so a positional mistake between bind and the constructor would still compile.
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
 * Binding of res/layout/activity_maintenance.xml.
 * Each field is a required view: bind throws if one is absent.
 */
public final class ActivityMaintenanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * memberContainer and the two member texts are each looked up from the root, so each id must be
   * unique in the tree; with a duplicate, the search binds whichever match it meets first.
   */
  @NonNull
  public final LinearLayout memberContainer;

  @NonNull
  public final TextView memberText;

  @NonNull
  public final TextView memberSinceText;

  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final Button refreshButton;

  private ActivityMaintenanceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull ImageView logoImage, @NonNull TextView titleText,
      @NonNull TextView messageText, @NonNull LinearLayout memberContainer,
      @NonNull TextView memberText, @NonNull TextView memberSinceText,
      @NonNull ImageView barcodeImage, @NonNull Button refreshButton) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.messageText = messageText;
    this.memberContainer = memberContainer;
    this.memberText = memberText;
    this.memberSinceText = memberSinceText;
    this.barcodeImage = barcodeImage;
    this.refreshButton = refreshButton;
  }

  /**
   * Narrows the return type to LinearLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root takes its layout params from parent; attached below
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id still holds the id looked up last, which the message below names.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.member_container;
      // A LinearLayout or subclass under member_container binds; another ViewGroup type throws
      // ClassCastException at this assignment rather than the missing-view exception.
      LinearLayout memberContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberContainer == null) {
        break missingId;
      }

      id = R.id.member_text;
      TextView memberText = ViewBindings.findChildViewById(rootView, id);
      if (memberText == null) {
        break missingId;
      }

      id = R.id.member_since_text;
      TextView memberSinceText = ViewBindings.findChildViewById(rootView, id);
      if (memberSinceText == null) {
        break missingId;
      }

      id = R.id.barcode_image;
      ImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      // Last lookup; reaching it means the eight views before it were all found.
      Button refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the lookup order above; the cast
      // fails if the layout root is not a LinearLayout.
      return new ActivityMaintenanceBinding((LinearLayout) rootView, backgroundImage, logoImage,
          titleText, messageText, memberContainer, memberText, memberSinceText, barcodeImage,
          refreshButton);
    }
    // The break leaves id set to the failed lookup, and getResourceName renders it as
    // package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

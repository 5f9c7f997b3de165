/*
 * Gives typed access to the QR scanner screen's back button, info text and scanner container once
 * its layout is inflated or adopted. Both inflate overloads end in bind. bind looks up each child
 * id in turn and either builds the binding or throws, naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitec.donki.R;

/**
 * Binding of res/layout/activity_qr_code_scanner.xml.
 * Each field is a required view: bind throws if one is absent.
 */
public final class ActivityQrCodeScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View backButton;

  @NonNull
  public final TextView scanningInfoText;

  /**
   * Only the container itself is bound. Views placed into it later are not tracked by this
   * binding.
   */
  @NonNull
  public final FrameLayout scannerContainer;

  /**
   * Private, so every instance comes from bind, and all three child references are non-null views
   * under one root.
   */
  private ActivityQrCodeScannerBinding(@NonNull LinearLayout rootView, @NonNull View backButton,
      @NonNull TextView scanningInfoText, @NonNull FrameLayout scannerContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.scanningInfoText = scanningInfoText;
    this.scannerContainer = scannerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and the attach branch
    // never runs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root takes its layout params from parent; attached below
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qr_code_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeScannerBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id still holds the id looked up last, which the message below names.
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.scanning_info_text;
      TextView scanningInfoText = ViewBindings.findChildViewById(rootView, id);
      if (scanningInfoText == null) {
        break missingId;
      }

      id = R.id.scanner_container;
      FrameLayout scannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (scannerContainer == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Any other root type fails this cast with
      // ClassCastException, even when every child was found.
      return new ActivityQrCodeScannerBinding((LinearLayout) rootView, backButton, scanningInfoText,
          scannerContainer);
    }
    // getResourceName returns a package-qualified name, so a missing scanner_container gives a
    // message ending in id/scanner_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_barcode_scanner layout in a typed holder. It has four required children: back
 * and flash controls, a hint text and the code scanner view. inflate builds the tree and passes it
 * to bind. bind finds each id in field order and builds the holder only when every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first id it did not find. The
 * holder only keeps references and starts nothing on the scanner.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;

import com.belvitec.donki.R;

/**
 * Binding of res/layout/activity_barcode_scanner.xml.
 * Each field is a required view: bind throws if one is absent.
 */
public final class ActivityBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View backButton;

  @NonNull
  public final View flashButton;

  @NonNull
  public final TextView scanHintText;

  /**
   * Bound with its own type, so the view under scanner_view must be this scanner class. Another
   * widget there fails the cast inside bind.
   */
  @NonNull
  public final CodeScannerView scannerView;

  private ActivityBarcodeScannerBinding(@NonNull LinearLayout rootView, @NonNull View backButton,
      @NonNull View flashButton, @NonNull TextView scanHintText,
      @NonNull CodeScannerView scannerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.flashButton = flashButton;
    this.scanHintText = scanHintText;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root takes its layout params from parent; attached below
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id still holds the id looked up last, which the message below names.
    missingId: {
      // back_button and flash_button are plain Views, so any widget type satisfies them. Only
      // scan_hint_text and scanner_view are type-checked by their assignments.
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.flash_button;
      View flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.scan_hint_text;
      TextView scanHintText = ViewBindings.findChildViewById(rootView, id);
      if (scanHintText == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout.
      return new ActivityBarcodeScannerBinding((LinearLayout) rootView, backButton, flashButton,
          scanHintText, scannerView);
    }
    // The message carries the full resource name of the id assigned last before the miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

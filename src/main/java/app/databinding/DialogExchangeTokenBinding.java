/*
 * Holds typed references to the views of the dialog_exchange_token layout: a LinearLayout root
 * with a title text, a description text and two buttons. A caller gets an instance from inflate,
 * which builds the view tree and passes it to bind, or from bind on a tree it already has. bind
 * finds each view by id. It either returns a binding with all four set or throws
 * NullPointerException naming the first id it could not find, so no public field is ever null.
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

/**
 * Prompt to exchange galbeVex for game tokens.
 */
public final class DialogExchangeTokenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button exchangeNowButton;

  @NonNull
  public final Button nextTimeButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so every instance comes out of bind after all four lookups have found a view.
   */
  private DialogExchangeTokenBinding(@NonNull LinearLayout rootView,
      @NonNull Button exchangeNowButton, @NonNull Button nextTimeButton,
      @NonNull TextView descriptionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.exchangeNowButton = exchangeNowButton;
    this.nextTimeButton = nextTimeButton;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exchange_token, parent, false);
    // A true attachToParent needs a non-null parent, because the add happens here and not inside
    // the inflater call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeTokenBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the view that was missing; with
    // both title_text and description_text absent, the message names title_text, the first one
    // searched.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.exchange_now_button;
      Button exchangeNowButton = ViewBindings.findChildViewById(rootView, id);
      if (exchangeNowButton == null) {
        break missingId;
      }

      id = R.id.next_time_button;
      Button nextTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (nextTimeButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree with another root type throws
      // ClassCastException here.
      return new DialogExchangeTokenBinding((LinearLayout) rootView, exchangeNowButton,
          nextTimeButton, descriptionText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the exchanged_reward_item layout, a LinearLayout root with name, date and miles text
 * views. inflate builds the tree and passes it to bind. bind finds the three texts by id and
 * throws NullPointerException naming the first one missing, so a returned binding never holds a
 * null field.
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

import com.belvitec.donki.R;

/**
 * Row of the exchanged-rewards activity list.
 */
public final class ExchangedRewardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView milesText;

  @NonNull
  public final TextView nameText;

  private ExchangedRewardItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
      @NonNull TextView milesText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.milesText = milesText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangedRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangedRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false still lets the inflater build the root's layout
    // params from that parent while leaving the root unattached.
    View root = inflater.inflate(R.layout.exchanged_reward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangedRewardItemBinding bind(@NonNull View rootView) {
    int id;
    // Texts are searched as name_text, date_text, miles_text, and id is set before each search, so
    // with date_text and miles_text absent the message names date_text.
    missingId: {
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.miles_text;
      TextView milesText = ViewBindings.findChildViewById(rootView, id);
      if (milesText == null) {
        break missingId;
      }

      // Arguments follow the constructor's alphabetical order, not the lookup order: dateText,
      // found second, goes first.
      return new ExchangedRewardItemBinding((LinearLayout) rootView, dateText, milesText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

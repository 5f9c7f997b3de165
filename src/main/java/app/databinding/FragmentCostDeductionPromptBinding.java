/*
 * Wraps one inflated cost-deduction layout and holds its title text, cost text and close button as
 * final fields. The inflate overloads create the tree from the layout resource and pass its root
 * to bind. bind checks the three ids in turn and throws at the first that is missing. The root
 * must be a LinearLayout.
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
 * After a redeem: the deduction bill.
 */
public final class FragmentCostDeductionPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView costText;

  @NonNull
  public final TextView titleText;

  private FragmentCostDeductionPromptBinding(@NonNull LinearLayout rootView,
      @NonNull Button closeButton, @NonNull TextView costText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.costText = costText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCostDeductionPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCostDeductionPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used only for its layout params. attachToParent
    // true with a null parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.fragment_cost_deduction_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCostDeductionPromptBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so on a break it names the view that was not found.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cost_text;
      TextView costText = ViewBindings.findChildViewById(rootView, id);
      if (costText == null) {
        break missingId;
      }

      // Example: title_text and cost_text are present, but close_button is absent. The message
      // then ends in id/close_button.
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // costText and titleText are both TextView, so the compiler would accept them swapped. Their
      // positions must match the constructor, not the lookup order.
      return new FragmentCostDeductionPromptBinding((LinearLayout) rootView, closeButton, costText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

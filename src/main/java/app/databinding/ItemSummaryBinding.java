/*
 * Binds a ConstraintLayout-rooted item with two icons and four labels to typed fields. inflate
 * creates the layout with the given parent settings and passes its root to bind. bind finds all
 * six children by ID and returns a binding only when each is present; otherwise it throws, naming
 * the resource of the missing child.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSummaryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView firstIcon;

  public final TextView firstLabel;

  public final ImageView secondIcon;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  public final TextView fourthLabel;

  private ItemSummaryBinding(ConstraintLayout rootView, ImageView firstIcon,
      TextView firstLabel, ImageView secondIcon, TextView secondLabel,
      TextView thirdLabel, TextView fourthLabel) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.firstLabel = firstLabel;
    this.secondIcon = secondIcon;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate form, so callers always pass a parent argument; a true attachToParent
   * with a null parent throws when the view is added.
   */
  public static ItemSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the new root itself; the parent, if given,
    // still sets the root's layout parameters.
    View root = inflater.inflate(2131558576, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSummaryBinding bind(View rootView) {
    int id;
    // Lookups run in ascending ID order, which puts both icons before the labels. id keeps the
    // last ID searched, so a break reports the first one that is missing.
    missingId: {
      id = 2131362160;
      ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131362186;
      ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131362827;
      TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131362866;
      TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = 2131362931;
      TextView thirdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = 2131363027;
      TextView fourthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      // The constructor alternates icons and labels, unlike the lookup order; thirdLabel and
      // fourthLabel share a type, so swapping them would compile unnoticed.
      return new ItemSummaryBinding((ConstraintLayout) rootView, firstIcon, firstLabel, secondIcon,
          secondLabel, thirdLabel, fourthLabel);
    }
    // Reached only through a break; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

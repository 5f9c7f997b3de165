/*
 * Binds a ConstraintLayout-rooted panel to typed fields: an action button, two icons, a row
 * container, a TextInputLayout and two labels. inflate creates the layout and passes its root to
 * bind. bind looks up all seven children by ID and either returns a binding with every field set
 * or throws, naming the first child it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belvitec.donki.customview.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonPanelBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button actionButton;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final LinearLayout contentRow;

  public final TextInputLayout inputLayout;

  public final TextView firstLabel;

  public final TextView secondLabel;

  private ButtonPanelBinding(ConstraintLayout rootView, Button actionButton,
      ImageView firstIcon, ImageView secondIcon, LinearLayout contentRow,
      TextInputLayout inputLayout, TextView firstLabel,
      TextView secondLabel) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.contentRow = contentRow;
    this.inputLayout = inputLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists here, so callers always supply a parent argument; passing
   * null with false inflates without container layout parameters.
   */
  public static ButtonPanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558509, parent, false);
    // A true flag with a null parent throws at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ButtonPanelBinding bind(View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the view that was absent. If
    // both the button and a label are missing, the button's ID is reported, because its lookup
    // comes first.
    missingId: {
      id = 2131361940;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362188;
      ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131362207;
      ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131362375;
      LinearLayout contentRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentRow == null) {
        break missingId;
      }

      id = 2131362739;
      // The cast targets the custom TextInputLayout imported above; a view of a different class
      // under this ID throws ClassCastException.
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = 2131362780;
      TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131362781;
      TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      return new ButtonPanelBinding((ConstraintLayout) rootView, actionButton, firstIcon,
          secondIcon, contentRow, inputLayout, firstLabel, secondLabel);
    }
    // Runs only after a break and turns the ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

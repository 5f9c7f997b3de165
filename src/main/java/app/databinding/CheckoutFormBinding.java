/*
 * Binds a large ConstraintLayout-rooted form to typed fields: edit texts, TextInputLayouts, dotted
 * dividers, nine row containers with labels, four switches, a submit button, a nested content
 * layout and a NestedScrollView. That makes 49 child references besides the root. inflate builds
 * the layout and hands the root to bind, and bind can also take a root that was inflated
 * elsewhere. bind checks each child in ascending ID order and returns a binding only when all 49
 * are found; otherwise it throws, naming the first ID that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.belvitec.donki.customview.TextInputLayout;
import com.xfinity.dahdit.DottedLine;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckoutFormBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Filled from the locals first_editText and second_editText, which are looked up near the end of
   * bind; renaming a field does not rename those locals.
   */
  public final EditText firstEditText;

  public final EditText secondEditText;

  public final Button submitButton;

  /**
   * Found under the same resource ID that ButtonPanelBinding uses for its inputLayout.
   */
  public final TextInputLayout firstInputLayout;

  /**
   * The five divider fields keep the underscore names of their locals, unlike the camel-case label
   * fields; bind finds them under five consecutive IDs.
   */
  public final DottedLine first_divider;

  public final DottedLine second_divider;

  public final DottedLine third_divider;

  public final DottedLine fourth_divider;

  public final DottedLine fifth_divider;

  /**
   * A nested ConstraintLayout that is distinct from rootView; getRoot never returns it.
   */
  public final ConstraintLayout contentLayout;

  public final EditText nameInput;

  /**
   * The first view bind checks, so a layout without it reports this ID ahead of any other missing
   * child.
   */
  public final DottedLine topDivider;

  public final ImageView leadingIcon;

  /**
   * Held as a plain View, so bind does no cast for it and accepts any view type under its ID.
   */
  public final View separator;

  public final ImageView trailingIcon;

  /**
   * Label and row fields alternate from firstLabel to ninth_row in both the declarations and the
   * constructor, though bind finds all nine rows before any label.
   */
  public final TextView firstLabel;

  public final LinearLayout first_row;

  public final TextView secondLabel;

  public final LinearLayout second_row;

  public final TextView thirdLabel;

  public final LinearLayout third_row;

  public final TextView fourthLabel;

  public final LinearLayout fourth_row;

  public final TextView fifthLabel;

  public final LinearLayout fifth_row;

  public final TextView sixthLabel;

  public final LinearLayout sixth_row;

  public final TextView seventhLabel;

  public final LinearLayout seventh_row;

  public final TextView eighthLabel;

  public final LinearLayout eighth_row;

  public final TextView ninthLabel;

  public final LinearLayout ninth_row;

  public final TextView tenthLabel;

  /**
   * The four switches alternate with tenthLabel through thirteenthLabel; thirteenthLabel is filled
   * from the parameter named thirteen_label.
   */
  public final SwitchCompat firstSwitch;

  public final TextView eleventhLabel;

  public final SwitchCompat secondSwitch;

  public final TextView twelfthLabel;

  public final SwitchCompat thirdSwitch;

  public final TextView thirteenthLabel;

  public final SwitchCompat fourthSwitch;

  /**
   * bind finds these three right after firstInputLayout under consecutive IDs, but the constructor
   * takes them much later in its list.
   */
  public final TextInputLayout secondInputLayout;

  public final TextInputLayout thirdInputLayout;

  public final TextInputLayout fourthInputLayout;

  public final TextView fourteenthLabel;

  public final TextView fifteenthLabel;

  public final TextView sixteenthLabel;

  public final TextView seventeenthLabel;

  /**
   * The last lookup in bind, so its ID is reported only when every other child is present.
   */
  public final NestedScrollView scrollView;

  /**
   * Many parameters of the same type sit side by side, so swapping two TextView or LinearLayout
   * arguments in the call from bind would still compile and bind the wrong views. This list and
   * that call must change together.
   */
  private CheckoutFormBinding(ConstraintLayout rootView,
      EditText first_editText, EditText second_editText,
      Button submitButton, TextInputLayout first_inputLayout,
      DottedLine first_divider, DottedLine second_divider,
      DottedLine third_divider, DottedLine fourth_divider,
      DottedLine fifth_divider, ConstraintLayout contentLayout,
      EditText nameInput, DottedLine topDivider, ImageView leadingIcon,
      View separator, ImageView trailingIcon, TextView first_label,
      LinearLayout first_row, TextView second_label,
      LinearLayout second_row, TextView third_label,
      LinearLayout third_row, TextView fourth_label,
      LinearLayout fourth_row, TextView fifth_label,
      LinearLayout fifth_row, TextView sixth_label,
      LinearLayout sixth_row, TextView seventh_label,
      LinearLayout seventh_row, TextView eighth_label,
      LinearLayout eighth_row, TextView ninth_label,
      LinearLayout ninth_row, TextView tenth_label,
      SwitchCompat first_switch, TextView eleventh_label,
      SwitchCompat second_switch, TextView twelfth_label,
      SwitchCompat third_switch, TextView thirteen_label,
      SwitchCompat fourth_switch, TextInputLayout second_inputLayout,
      TextInputLayout third_inputLayout, TextInputLayout fourth_inputLayout,
      TextView fourteenth_label, TextView fifteenth_label,
      TextView sixteenth_label, TextView seventeenth_label,
      NestedScrollView scrollView) {
    // Each parameter is stored once without change, and since every field is final the references
    // stay fixed for the life of the binding.
    this.rootView = rootView;
    this.firstEditText = first_editText;
    this.secondEditText = second_editText;
    this.submitButton = submitButton;
    this.firstInputLayout = first_inputLayout;
    this.first_divider = first_divider;
    this.second_divider = second_divider;
    this.third_divider = third_divider;
    this.fourth_divider = fourth_divider;
    this.fifth_divider = fifth_divider;
    this.contentLayout = contentLayout;
    this.nameInput = nameInput;
    this.topDivider = topDivider;
    this.leadingIcon = leadingIcon;
    this.separator = separator;
    this.trailingIcon = trailingIcon;
    this.firstLabel = first_label;
    this.first_row = first_row;
    this.secondLabel = second_label;
    this.second_row = second_row;
    this.thirdLabel = third_label;
    this.third_row = third_row;
    this.fourthLabel = fourth_label;
    this.fourth_row = fourth_row;
    this.fifthLabel = fifth_label;
    this.fifth_row = fifth_row;
    this.sixthLabel = sixth_label;
    this.sixth_row = sixth_row;
    this.seventhLabel = seventh_label;
    this.seventh_row = seventh_row;
    this.eighthLabel = eighth_label;
    this.eighth_row = eighth_row;
    this.ninthLabel = ninth_label;
    this.ninth_row = ninth_row;
    this.tenthLabel = tenth_label;
    this.firstSwitch = first_switch;
    this.eleventhLabel = eleventh_label;
    this.secondSwitch = second_switch;
    this.twelfthLabel = twelfth_label;
    this.thirdSwitch = third_switch;
    this.thirteenthLabel = thirteen_label;
    this.fourthSwitch = fourth_switch;
    this.secondInputLayout = second_inputLayout;
    this.thirdInputLayout = third_inputLayout;
    this.fourthInputLayout = fourth_inputLayout;
    this.fourteenthLabel = fourteenth_label;
    this.fifteenthLabel = fifteenth_label;
    this.sixteenthLabel = sixteenth_label;
    this.seventeenthLabel = seventeenth_label;
    this.scrollView = scrollView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for no parent and no attachment, so the returned root has no container layout
   * parameters until it is added somewhere.
   */
  public static CheckoutFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CheckoutFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and attaches below, so bind receives the same root in both
    // cases; a given parent still sets the root's layout parameters.
    View root = inflater.inflate(2131558438, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, because a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static CheckoutFormBinding bind(View rootView) {
    int id;
    // id is set before every lookup, so a break leaves id holding the missing child's ID. Lookups
    // run in ascending ID order, so if both ninth_row and scrollView are absent, the message names
    // the row's ID.
    missingId: {
      id = 2131361864;
      DottedLine topDivider = (DottedLine) ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131361935;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131361976;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362041;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = 2131362051;
      // The five dividers have consecutive IDs and are checked one after another, so only the
      // first absent divider is reported.
      DottedLine first_divider = (DottedLine) ViewBindings.findChildViewById(rootView, id);
      if (first_divider == null) {
        break missingId;
      }

      id = 2131362052;
      DottedLine second_divider = (DottedLine) ViewBindings.findChildViewById(rootView, id);
      if (second_divider == null) {
        break missingId;
      }

      id = 2131362053;
      DottedLine third_divider = (DottedLine) ViewBindings.findChildViewById(rootView, id);
      if (third_divider == null) {
        break missingId;
      }

      id = 2131362054;
      DottedLine fourth_divider = (DottedLine) ViewBindings.findChildViewById(rootView, id);
      if (fourth_divider == null) {
        break missingId;
      }

      id = 2131362055;
      DottedLine fifth_divider = (DottedLine) ViewBindings.findChildViewById(rootView, id);
      if (fifth_divider == null) {
        break missingId;
      }

      id = 2131362074;
      EditText nameInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = 2131362167;
      ImageView leadingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = 2131362212;
      ImageView trailingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = 2131362377;
      // All nine rows are found here, before any label, even though the fields pair each row with
      // a label.
      LinearLayout first_row = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (first_row == null) {
        break missingId;
      }

      id = 2131362378;
      LinearLayout second_row = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (second_row == null) {
        break missingId;
      }

      id = 2131362384;
      LinearLayout third_row = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (third_row == null) {
        break missingId;
      }

      id = 2131362389;
      LinearLayout fourth_row = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourth_row == null) {
        break missingId;
      }

      id = 2131362391;
      LinearLayout fifth_row = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fifth_row == null) {
        break missingId;
      }

      id = 2131362392;
      LinearLayout sixth_row = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sixth_row == null) {
        break missingId;
      }

      id = 2131362395;
      LinearLayout seventh_row = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (seventh_row == null) {
        break missingId;
      }

      id = 2131362403;
      LinearLayout eighth_row = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (eighth_row == null) {
        break missingId;
      }

      id = 2131362406;
      LinearLayout ninth_row = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ninth_row == null) {
        break missingId;
      }

      id = 2131362693;
      // The first, second and third switch IDs are consecutive, but the fourth skips one value.
      SwitchCompat first_switch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (first_switch == null) {
        break missingId;
      }

      id = 2131362694;
      SwitchCompat second_switch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (second_switch == null) {
        break missingId;
      }

      id = 2131362695;
      SwitchCompat third_switch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (third_switch == null) {
        break missingId;
      }

      id = 2131362697;
      SwitchCompat fourth_switch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (fourth_switch == null) {
        break missingId;
      }

      // The same ID ButtonPanelBinding looks up for its TextInputLayout; each search is limited to
      // the rootView passed in, so the two layouts are resolved separately.
      id = 2131362739;
      TextInputLayout first_inputLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (first_inputLayout == null) {
        break missingId;
      }

      id = 2131362740;
      TextInputLayout second_inputLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (second_inputLayout == null) {
        break missingId;
      }

      id = 2131362741;
      TextInputLayout third_inputLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (third_inputLayout == null) {
        break missingId;
      }

      id = 2131362742;
      TextInputLayout fourth_inputLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourth_inputLayout == null) {
        break missingId;
      }

      id = 2131362772;
      // The two EditText fields that open the constructor list are found only here, thirtieth and
      // thirty-first in lookup order.
      EditText first_editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (first_editText == null) {
        break missingId;
      }

      id = 2131362773;
      EditText second_editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (second_editText == null) {
        break missingId;
      }

      id = 2131362811;
      TextView first_label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (first_label == null) {
        break missingId;
      }

      id = 2131362834;
      TextView second_label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (second_label == null) {
        break missingId;
      }

      id = 2131362856;
      TextView third_label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (third_label == null) {
        break missingId;
      }

      id = 2131362868;
      TextView fourth_label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourth_label == null) {
        break missingId;
      }

      id = 2131362874;
      TextView fifth_label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fifth_label == null) {
        break missingId;
      }

      id = 2131362889;
      TextView sixth_label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sixth_label == null) {
        break missingId;
      }

      id = 2131362899;
      TextView seventh_label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seventh_label == null) {
        break missingId;
      }

      id = 2131362905;
      TextView eighth_label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eighth_label == null) {
        break missingId;
      }

      id = 2131362906;
      TextView ninth_label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ninth_label == null) {
        break missingId;
      }

      id = 2131362912;
      TextView tenth_label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tenth_label == null) {
        break missingId;
      }

      id = 2131362913;
      TextView eleventh_label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eleventh_label == null) {
        break missingId;
      }

      id = 2131362925;
      TextView twelfth_label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (twelfth_label == null) {
        break missingId;
      }

      // The local keeps the name thirteen_label here and in the constructor call, then goes into
      // the field thirteenthLabel.
      id = 2131362970;
      TextView thirteen_label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirteen_label == null) {
        break missingId;
      }

      id = 2131362993;
      TextView fourteenth_label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourteenth_label == null) {
        break missingId;
      }

      id = 2131363011;
      TextView fifteenth_label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fifteenth_label == null) {
        break missingId;
      }

      id = 2131363012;
      TextView sixteenth_label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sixteenth_label == null) {
        break missingId;
      }

      id = 2131363034;
      TextView seventeenth_label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seventeenth_label == null) {
        break missingId;
      }

      id = 2131363094;
      // NestedScrollView has the highest ID, so its lookup comes last.
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Arguments follow constructor order, not lookup order; for example first_editText is found
      // thirtieth but passed first after the root. The root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new CheckoutFormBinding((ConstraintLayout) rootView, first_editText, second_editText,
          submitButton, first_inputLayout, first_divider, second_divider, third_divider,
          fourth_divider, fifth_divider, contentLayout, nameInput, topDivider, leadingIcon,
          separator, trailingIcon, first_label, first_row, second_label, second_row, third_label,
          third_row, fourth_label, fourth_row, fifth_label, fifth_row, sixth_label, sixth_row,
          seventh_label, seventh_row, eighth_label, eighth_row, ninth_label, ninth_row, tenth_label,
          first_switch, eleventh_label, second_switch, twelfth_label, third_switch, thirteen_label,
          fourth_switch, second_inputLayout, third_inputLayout, fourth_inputLayout,
          fourteenth_label, fifteenth_label, sixteenth_label, seventeenth_label, scrollView);
    }
    // Reached only through a break; the numeric ID becomes a resource name for the message, and a
    // NullPointerException is thrown even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

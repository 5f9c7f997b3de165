/*
 * Collects typed references to the views of the settings layout, whose root is a
 * CoordinatorLayout: an app bar with a collapsing toolbar, panels, rows, switches, input layouts,
 * images, dotted dividers and many labels. inflate creates the tree from the layout resource and
 * delegates to bind. bind resolves each child by id in a fixed order and builds the binding only
 * if every one of its 57 lookups succeeds. A single missing view stops the search and raises a
 * NullPointerException naming that view's resource id. The root is stored twice: once privately
 * for getRoot and once in the public coordinator field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.belvitec.donki.R;
import com.belvitec.donki.customview.TextInputLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.xfinity.dahdit.DottedLine;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes rootView both here and into coordinator, so the two fields
   * always refer to the same CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootCoordinator;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Not found by id: bind casts the root itself into this field, so this field can never trigger
   * the missing-view error.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * The five DottedLine views are resolved in bind like any other child, from divider_one through
   * divider_five in that order; a view under one of these ids must be a DottedLine or the
   * assignment cast fails.
   */
  @NonNull
  public final DottedLine dividerOne;

  @NonNull
  public final DottedLine dividerTwo;

  @NonNull
  public final DottedLine dividerThree;

  @NonNull
  public final DottedLine dividerFour;

  @NonNull
  public final DottedLine dividerFive;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final Guideline guideline;

  /**
   * Field names do not all match their ids. imageTwo is found under icon_image and imageFour under
   * thumb_image, while the other five images use image_one, image_three and image_five through
   * image_seven.
   */
  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final SwitchCompat switchOne;

  @NonNull
  public final SwitchCompat switchTwo;

  @NonNull
  public final SwitchCompat switchThree;

  @NonNull
  public final SwitchCompat switchFour;

  /**
   * As the imports show, these six fields use the app's own customview TextInputLayout class, not
   * the Material component with the same simple name, so views in the layout must be that class
   * for the lookups to succeed.
   */
  @NonNull
  public final TextInputLayout inputOne;

  @NonNull
  public final TextInputLayout inputTwo;

  @NonNull
  public final TextInputLayout inputThree;

  @NonNull
  public final TextInputLayout inputFour;

  @NonNull
  public final TextInputLayout inputFive;

  @NonNull
  public final TextInputLayout inputSix;

  @NonNull
  public final Toolbar toolbar;

  /**
   * titleLabel and footerLabel are typed as AppCompatTextView, so their lookups require that class
   * or a subclass, while the eighteen label fields below accept any TextView.
   */
  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final TextView labelNine;

  @NonNull
  public final TextView labelTen;

  @NonNull
  public final TextView labelEleven;

  /**
   * labelThirteen is the one label not found under a label_ id; bind looks it up under
   * subtitle_text.
   */
  @NonNull
  public final TextView labelTwelve;

  @NonNull
  public final TextView labelThirteen;

  @NonNull
  public final TextView labelFourteen;

  @NonNull
  public final TextView labelFifteen;

  @NonNull
  public final TextView labelSixteen;

  @NonNull
  public final TextView labelSeventeen;

  @NonNull
  public final TextView labelEighteen;

  @NonNull
  public final AppCompatTextView footerLabel;

  /**
   * Typed as plain View, so any view class carrying the footer_divider id satisfies the lookup.
   */
  @NonNull
  public final View footerDivider;

  private SettingsBinding(@NonNull CoordinatorLayout rootCoordinator, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinator, @NonNull Button saveButton,
      @NonNull CheckBox agreeCheckBox, @NonNull ConstraintLayout topPanel,
      @NonNull ConstraintLayout bottomPanel, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull DottedLine dividerOne, @NonNull DottedLine dividerTwo,
      @NonNull DottedLine dividerThree, @NonNull DottedLine dividerFour,
      @NonNull DottedLine dividerFive, @NonNull EditText inputText, @NonNull Guideline guideline,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull ImageView imageFour, @NonNull ImageView imageFive, @NonNull ImageView imageSix,
      @NonNull ImageView imageSeven, @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo,
      @NonNull LinearLayout rowThree, @NonNull LinearLayout rowFour,
      @NonNull LinearLayout rowFive, @NonNull SwitchCompat switchOne,
      @NonNull SwitchCompat switchTwo, @NonNull SwitchCompat switchThree,
      @NonNull SwitchCompat switchFour, @NonNull TextInputLayout inputOne,
      @NonNull TextInputLayout inputTwo, @NonNull TextInputLayout inputThree,
      @NonNull TextInputLayout inputFour, @NonNull TextInputLayout inputFive,
      @NonNull TextInputLayout inputSix, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView titleLabel, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour,
      @NonNull TextView labelFive, @NonNull TextView labelSix, @NonNull TextView labelSeven,
      @NonNull TextView labelEight, @NonNull TextView labelNine, @NonNull TextView labelTen,
      @NonNull TextView labelEleven, @NonNull TextView labelTwelve,
      @NonNull TextView labelThirteen, @NonNull TextView labelFourteen,
      @NonNull TextView labelFifteen, @NonNull TextView labelSixteen,
      @NonNull TextView labelSeventeen, @NonNull TextView labelEighteen,
      @NonNull AppCompatTextView footerLabel, @NonNull View footerDivider) {
    this.rootCoordinator = rootCoordinator;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.saveButton = saveButton;
    this.agreeCheckBox = agreeCheckBox;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.collapsingToolbar = collapsingToolbar;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
    this.inputText = inputText;
    this.guideline = guideline;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.imageSeven = imageSeven;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.switchOne = switchOne;
    this.switchTwo = switchTwo;
    this.switchThree = switchThree;
    this.switchFour = switchFour;
    this.inputOne = inputOne;
    this.inputTwo = inputTwo;
    this.inputThree = inputThree;
    this.inputFour = inputFour;
    this.inputFive = inputFive;
    this.inputSix = inputSix;
    this.toolbar = toolbar;
    this.titleLabel = titleLabel;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.labelEleven = labelEleven;
    this.labelTwelve = labelTwelve;
    this.labelThirteen = labelThirteen;
    this.labelFourteen = labelFourteen;
    this.labelFifteen = labelFifteen;
    this.labelSixteen = labelSixteen;
    this.labelSeventeen = labelSeventeen;
    this.labelEighteen = labelEighteen;
    this.footerLabel = footerLabel;
    this.footerDivider = footerDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootCoordinator;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root gets no LayoutParams from a parent, and
    // the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching follows through addView, and only when
    // attachToParent is true, in which case parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but succeeds only when that view is a CoordinatorLayout with every listed id
   * somewhere beneath it. Binding the same root twice gives two bindings over the same view
   * objects.
   */
  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so breaking out leaves it naming the first missing
    // view. Code after the block runs only through a break, because success returns from inside
    // it.
    missingId: {
      id = R.id.app_bar;
      // app_bar is checked before anything else, so a tree without it fails with the missing-view
      // error before the root is ever cast.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // This cast runs after just the first lookup. A root that is not a CoordinatorLayout
      // therefore throws ClassCastException here as soon as app_bar is present, before any other
      // missing view would be reported; for example, a FrameLayout root with every child present
      // fails at this point, not at the constructor call.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // From here on each lookup follows the same pattern: record the id, call findChildViewById,
      // and leave the block on null.
      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.agree_check_box;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.top_panel;
      ConstraintLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.divider_one;
      DottedLine dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_two;
      DottedLine dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.divider_three;
      DottedLine dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.divider_four;
      DottedLine dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      id = R.id.divider_five;
      DottedLine dividerFive = ViewBindings.findChildViewById(rootView, id);
      if (dividerFive == null) {
        break missingId;
      }

      id = R.id.input_text;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      // The lookups for imageTwo and imageFour use icon_image and thumb_image, the same id names
      // NoticeItemBinding uses for its iconImage and thumbImage. Each binding searches only
      // beneath its own root, so the two layouts do not see each other's views.
      id = R.id.icon_image;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.image_three;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.thumb_image;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.image_five;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.image_six;
      ImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = R.id.image_seven;
      ImageView imageSeven = ViewBindings.findChildViewById(rootView, id);
      if (imageSeven == null) {
        break missingId;
      }

      // Rows must be LinearLayouts: a view found under a row id but built as another class throws
      // ClassCastException at this assignment instead of reaching the missing-view error.
      id = R.id.row_one;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.row_two;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.row_three;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.row_four;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = R.id.row_five;
      LinearLayout rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      // The SwitchCompat lookups expect the AppCompat class; a view of another class under
      // switch_one fails the cast, not the null check.
      id = R.id.switch_one;
      SwitchCompat switchOne = ViewBindings.findChildViewById(rootView, id);
      if (switchOne == null) {
        break missingId;
      }

      id = R.id.switch_two;
      SwitchCompat switchTwo = ViewBindings.findChildViewById(rootView, id);
      if (switchTwo == null) {
        break missingId;
      }

      id = R.id.switch_three;
      SwitchCompat switchThree = ViewBindings.findChildViewById(rootView, id);
      if (switchThree == null) {
        break missingId;
      }

      id = R.id.switch_four;
      SwitchCompat switchFour = ViewBindings.findChildViewById(rootView, id);
      if (switchFour == null) {
        break missingId;
      }

      // The search runs beneath rootView rather than only among its direct children, so how deeply
      // these inputs sit inside panels or rows does not affect whether they are found.
      id = R.id.input_one;
      TextInputLayout inputOne = ViewBindings.findChildViewById(rootView, id);
      if (inputOne == null) {
        break missingId;
      }

      id = R.id.input_two;
      TextInputLayout inputTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputTwo == null) {
        break missingId;
      }

      id = R.id.input_three;
      TextInputLayout inputThree = ViewBindings.findChildViewById(rootView, id);
      if (inputThree == null) {
        break missingId;
      }

      id = R.id.input_four;
      TextInputLayout inputFour = ViewBindings.findChildViewById(rootView, id);
      if (inputFour == null) {
        break missingId;
      }

      id = R.id.input_five;
      TextInputLayout inputFive = ViewBindings.findChildViewById(rootView, id);
      if (inputFive == null) {
        break missingId;
      }

      id = R.id.input_six;
      TextInputLayout inputSix = ViewBindings.findChildViewById(rootView, id);
      if (inputSix == null) {
        break missingId;
      }

      // Toolbar here is the AppCompat class, so a view under this id is accepted only if it is
      // that class or a subclass.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title_label;
      AppCompatTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_four;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.label_five;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.label_six;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.label_seven;
      TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.label_eight;
      TextView labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = R.id.label_nine;
      TextView labelNine = ViewBindings.findChildViewById(rootView, id);
      if (labelNine == null) {
        break missingId;
      }

      id = R.id.label_ten;
      TextView labelTen = ViewBindings.findChildViewById(rootView, id);
      if (labelTen == null) {
        break missingId;
      }

      id = R.id.label_eleven;
      TextView labelEleven = ViewBindings.findChildViewById(rootView, id);
      if (labelEleven == null) {
        break missingId;
      }

      id = R.id.label_twelve;
      TextView labelTwelve = ViewBindings.findChildViewById(rootView, id);
      if (labelTwelve == null) {
        break missingId;
      }

      // Because this lookup uses subtitle_text, renaming or removing that id in the layout breaks
      // labelThirteen, and the error then names subtitle_text, not a label id.
      id = R.id.subtitle_text;
      TextView labelThirteen = ViewBindings.findChildViewById(rootView, id);
      if (labelThirteen == null) {
        break missingId;
      }

      id = R.id.label_fourteen;
      TextView labelFourteen = ViewBindings.findChildViewById(rootView, id);
      if (labelFourteen == null) {
        break missingId;
      }

      id = R.id.label_fifteen;
      TextView labelFifteen = ViewBindings.findChildViewById(rootView, id);
      if (labelFifteen == null) {
        break missingId;
      }

      id = R.id.label_sixteen;
      TextView labelSixteen = ViewBindings.findChildViewById(rootView, id);
      if (labelSixteen == null) {
        break missingId;
      }

      id = R.id.label_seventeen;
      TextView labelSeventeen = ViewBindings.findChildViewById(rootView, id);
      if (labelSeventeen == null) {
        break missingId;
      }

      id = R.id.label_eighteen;
      TextView labelEighteen = ViewBindings.findChildViewById(rootView, id);
      if (labelEighteen == null) {
        break missingId;
      }

      id = R.id.footer_label;
      AppCompatTextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      // footer_divider is the last lookup, so its absence is reported only when every earlier view
      // exists.
      id = R.id.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // All 57 lookups have succeeded here. rootView is cast again for the private root field,
      // giving the same object already held in coordinator.
      return new SettingsBinding((CoordinatorLayout) rootView, appBar, coordinator, saveButton,
          agreeCheckBox, topPanel, bottomPanel, collapsingToolbar, dividerOne, dividerTwo,
          dividerThree, dividerFour, dividerFive, inputText, guideline, imageOne, imageTwo,
          imageThree, imageFour, imageFive, imageSix, imageSeven, rowOne, rowTwo, rowThree, rowFour,
          rowFive, switchOne, switchTwo, switchThree, switchFour, inputOne, inputTwo, inputThree,
          inputFour, inputFive, inputSix, toolbar, titleLabel, labelOne, labelTwo, labelThree,
          labelFour, labelFive, labelSix, labelSeven, labelEight, labelNine, labelTen, labelEleven,
          labelTwelve, labelThirteen, labelFourteen, labelFifteen, labelSixteen, labelSeventeen,
          labelEighteen, footerLabel, footerDivider);
    }
    // getResourceName turns the int into the full name; for example, a layout without label_seven
    // gives "Missing required view with ID: pkg:id/label_seven", where pkg is the resource
    // package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

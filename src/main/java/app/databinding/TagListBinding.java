/*
 * Binds a layout whose root is a LinearLayout rather than a ConstraintLayout. It exposes a button,
 * an image, three row layouts, a RecyclerView, three TagView widgets from the imported tag library
 * and seven text views. The three-argument inflate creates the tree without attaching it,
 * optionally adds it to parent, and passes the root to bind. bind resolves sixteen children by id
 * in a fixed order and throws a NullPointerException naming the first missing id. Only when all
 * are found does the private constructor set the final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.kaede.tagview.TagView;

public final class TagListBinding implements ViewBinding {
  /**
   * A LinearLayout here, so the final cast in bind requires the bound root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * A TagView from the imported tag library; bind casts the view under its id to that type at
   * assignment.
   */
  @NonNull
  public final TagView tagOne;

  @NonNull
  public final TagView tagTwo;

  @NonNull
  public final TagView tagThree;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned a view.
   */
  private TagListBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ImageView image, @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
      @NonNull LinearLayout thirdRow, @NonNull RecyclerView recyclerList, @NonNull TagView tagOne,
      @NonNull TagView tagTwo, @NonNull TagView tagThree, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour,
      @NonNull TextView textFive, @NonNull TextView textSix, @NonNull TextView textSeven) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.recyclerList = recyclerList;
    this.tagOne = tagOne;
    this.tagTwo = tagTwo;
    this.tagThree = tagThree;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
  }

  /**
   * Covariant override: it returns LinearLayout, where the sibling bindings return
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root rather than parent.
    View root = inflater.inflate(2131558519, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagListBinding bind(@NonNull View rootView) {
    // Looks up every required child; a missing one breaks out and is reported by its resource name.
    int id;
    // Sixteen lookups share one failure exit. For example, if tagTwo is absent, id is 2131362701
    // at the break, that id's resource name goes into the message, and the later checks are
    // skipped.
    missingId: {
      id = 2131361910;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362188;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The three row LinearLayouts are bound by separate ids, and each one is cast to
      // LinearLayout at assignment.
      id = 2131362373;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = 2131362394;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = 2131362411;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = 2131362610;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = 2131362700;
      TagView tagOne = ViewBindings.findChildViewById(rootView, id);
      if (tagOne == null) {
        break missingId;
      }

      id = 2131362701;
      TagView tagTwo = ViewBindings.findChildViewById(rootView, id);
      if (tagTwo == null) {
        break missingId;
      }

      id = 2131362702;
      TagView tagThree = ViewBindings.findChildViewById(rootView, id);
      if (tagThree == null) {
        break missingId;
      }

      id = 2131362795;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131362805;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131362857;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131362919;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = 2131362994;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      // Resource ids are shared across layouts, so this same id is bound under other field names
      // in other bindings of this package.
      id = 2131363027;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = 2131363049;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs last, after all sixteen children are found, and throws
      // ClassCastException for any other root type.
      return new TagListBinding((LinearLayout) rootView, button, image, firstRow, secondRow,
          thirdRow, recyclerList, tagOne, tagTwo, tagThree, textOne, textTwo, textThree, textFour,
          textFive, textSix, textSeven);
    }
    // id names the first failed lookup; getResourceName converts it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

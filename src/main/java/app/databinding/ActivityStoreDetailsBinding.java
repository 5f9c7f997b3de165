/*
 * Holds direct references to the views of the store details layout, so its code can reach them
 * without repeated lookups. Both inflate methods build the tree from
 * R.layout.activity_store_details and hand it to bind, which can also be called on a tree that
 * already exists. bind looks up thirteen required views by id and passes them to the private
 * constructor. The result is fixed after construction: bind either returns a complete binding or
 * throws, naming the first view it could not find.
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
import androidx.viewpager.widget.ViewPager;

import com.belvitec.donki.R;
import com.rd.PageIndicatorView;

/**
 * Store details: image pager, flag, name, address, tags, opening hours, stores inside, call and
 * feedback buttons.
 */
public final class ActivityStoreDetailsBinding implements ViewBinding {
  /**
   * The view handed to bind, reached only through getRoot; the cast in bind requires the layout's
   * top element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button callUsButton;

  @NonNull
  public final Button feedbackButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final LinearLayout operationSection;

  @NonNull
  public final LinearLayout storeSection;

  /**
   * If the layout puts another class under page_indicator, the assignment in bind fails with
   * ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final RecyclerView operationRecyclerView;

  @NonNull
  public final RecyclerView storeRecyclerView;

  @NonNull
  public final RecyclerView tagRecyclerView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after every lookup has succeeded. Several parameters share a type, such
   * as nameText and addressText, so swapped arguments in bind still compile and would wire the
   * name field to the address view; keep the call in bind in the same order as this list.
   */
  private ActivityStoreDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button callUsButton,
      @NonNull Button feedbackButton, @NonNull ImageView backButton, @NonNull ImageView flagImage,
      @NonNull LinearLayout operationSection, @NonNull LinearLayout storeSection,
      @NonNull PageIndicatorView pageIndicator, @NonNull RecyclerView operationRecyclerView,
      @NonNull RecyclerView storeRecyclerView, @NonNull RecyclerView tagRecyclerView,
      @NonNull TextView addressText, @NonNull TextView nameText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.callUsButton = callUsButton;
    this.feedbackButton = feedbackButton;
    this.backButton = backButton;
    this.flagImage = flagImage;
    this.operationSection = operationSection;
    this.storeSection = storeSection;
    this.pageIndicator = pageIndicator;
    this.operationRecyclerView = operationRecyclerView;
    this.storeRecyclerView = storeRecyclerView;
    this.tagRecyclerView = tagRecyclerView;
    this.addressText = addressText;
    this.nameText = nameText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes get no LayoutParams, and the caller attaches
   * the view itself.
   */
  @NonNull
  public static ActivityStoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its LayoutParams but without attaching, then attaches by hand
    // when asked; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_store_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views in layout order, and the first null breaks out of the labelled block, so later
   * views are never tried. If both name_text and address_text are missing, the message names only
   * name_text.
   */
  @NonNull
  public static ActivityStoreDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.flag_image;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tag_recycler_view;
      RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      id = R.id.operation_section;
      LinearLayout operationSection = ViewBindings.findChildViewById(rootView, id);
      if (operationSection == null) {
        break missingId;
      }

      id = R.id.operation_recycler_view;
      RecyclerView operationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (operationRecyclerView == null) {
        break missingId;
      }

      id = R.id.store_section;
      LinearLayout storeSection = ViewBindings.findChildViewById(rootView, id);
      if (storeSection == null) {
        break missingId;
      }

      id = R.id.store_recycler_view;
      RecyclerView storeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (storeRecyclerView == null) {
        break missingId;
      }

      id = R.id.call_us_button;
      Button callUsButton = ViewBindings.findChildViewById(rootView, id);
      if (callUsButton == null) {
        break missingId;
      }

      id = R.id.feedback_button;
      Button feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; a root that is not a LinearLayout still
      // throws ClassCastException here.
      return new ActivityStoreDetailsBinding((LinearLayout) rootView, callUsButton, feedbackButton,
          backButton, flagImage, operationSection, storeSection, pageIndicator,
          operationRecyclerView, storeRecyclerView, tagRecyclerView, addressText, nameText,
          viewPager);
    }
    // Reached only through a break; getResourceName turns the failed id into a name of the form
    // package:id/entry, for example one ending in id/flag_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

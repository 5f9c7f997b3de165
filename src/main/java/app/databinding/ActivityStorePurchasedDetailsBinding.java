/*
 * Holds references to the twenty views of the store purchase receipt layout, covering date,
 * transaction, outlet, items and the subtotal, rounding, tax and total values. Both inflate
 * methods build the tree from R.layout.activity_store_purchased_details and pass it to bind, which
 * looks every view up by id in layout order and hands them to the private constructor. A binding
 * exists only when all twenty views are present, so code using it never has to check a field for
 * null; a single absent view makes bind throw instead.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitec.donki.R;

/**
 * Store purchase receipt: date, galbeVex earned (or campaign), transaction, outlet, items and
 * totals.
 */
public final class ActivityStorePurchasedDetailsBinding implements ViewBinding {
  /**
   * Reached through getRoot; its value is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout campaignContainer;

  @NonNull
  public final LinearLayout galbeVexSection;

  /**
   * Bound separately from thaiOutletWarning, so the container and the text view are two required
   * ids; removing either from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout thaiOutletWarningContainer;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final TextView campaignGalbeVexText;

  @NonNull
  public final TextView campaignName;

  @NonNull
  public final TextView galbeVexEarnedText;

  @NonNull
  public final TextView itemsCountText;

  @NonNull
  public final TextView outletLabel;

  @NonNull
  public final TextView outletName;

  @NonNull
  public final TextView roundingValue;

  @NonNull
  public final TextView subtotalValue;

  @NonNull
  public final TextView taxLabel;

  @NonNull
  public final TextView taxValue;

  @NonNull
  public final TextView thaiOutletWarning;

  @NonNull
  public final TextView totalValue;

  @NonNull
  public final TextView transactionDateTime;

  @NonNull
  public final TextView transactionNo;

  @NonNull
  public final TextView transactionNoLabel;

  /**
   * Fifteen of these parameters are TextViews. The parameters are grouped by type and sorted by
   * name within each type, which differs from the lookup order in bind. A swap between, for
   * example, subtotalValue and totalValue still compiles and would put the subtotal text in the
   * total view, so match the call in bind to this list when adding a view.
   */
  private ActivityStorePurchasedDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout campaignContainer,
      @NonNull LinearLayout galbeVexSection, @NonNull LinearLayout thaiOutletWarningContainer,
      @NonNull RecyclerView itemsRecyclerView, @NonNull TextView campaignGalbeVexText,
      @NonNull TextView campaignName, @NonNull TextView galbeVexEarnedText,
      @NonNull TextView itemsCountText, @NonNull TextView outletLabel, @NonNull TextView outletName,
      @NonNull TextView roundingValue, @NonNull TextView subtotalValue, @NonNull TextView taxLabel,
      @NonNull TextView taxValue, @NonNull TextView thaiOutletWarning, @NonNull TextView totalValue,
      @NonNull TextView transactionDateTime, @NonNull TextView transactionNo,
      @NonNull TextView transactionNoLabel) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.campaignContainer = campaignContainer;
    this.galbeVexSection = galbeVexSection;
    this.thaiOutletWarningContainer = thaiOutletWarningContainer;
    this.itemsRecyclerView = itemsRecyclerView;
    this.campaignGalbeVexText = campaignGalbeVexText;
    this.campaignName = campaignName;
    this.galbeVexEarnedText = galbeVexEarnedText;
    this.itemsCountText = itemsCountText;
    this.outletLabel = outletLabel;
    this.outletName = outletName;
    this.roundingValue = roundingValue;
    this.subtotalValue = subtotalValue;
    this.taxLabel = taxLabel;
    this.taxValue = taxValue;
    this.thaiOutletWarning = thaiOutletWarning;
    this.totalValue = totalValue;
    this.transactionDateTime = transactionDateTime;
    this.transactionNo = transactionNo;
    this.transactionNoLabel = transactionNoLabel;
  }

  /**
   * Returns the view bind received; every public field refers to a view found beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams until the caller
   * adds the view somewhere.
   */
  @NonNull
  public static ActivityStorePurchasedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorePurchasedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attaching happens below, and asking for it with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_store_purchased_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If items_count_text and tax_value are both missing, the message names items_count_text,
   * because the search stops at the first miss and tax_value is never tried.
   */
  @NonNull
  public static ActivityStorePurchasedDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when no view has the id.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.transaction_date_time;
      TextView transactionDateTime = ViewBindings.findChildViewById(rootView, id);
      if (transactionDateTime == null) {
        break missingId;
      }

      // Both galbe_vex_section and campaign_container, each with its text views, are required
      // here; a layout that lacks either block makes bind throw.
      id = R.id.galbe_vex_section;
      LinearLayout galbeVexSection = ViewBindings.findChildViewById(rootView, id);
      if (galbeVexSection == null) {
        break missingId;
      }

      id = R.id.galbe_vex_earned_text;
      TextView galbeVexEarnedText = ViewBindings.findChildViewById(rootView, id);
      if (galbeVexEarnedText == null) {
        break missingId;
      }

      id = R.id.campaign_container;
      LinearLayout campaignContainer = ViewBindings.findChildViewById(rootView, id);
      if (campaignContainer == null) {
        break missingId;
      }

      id = R.id.campaign_name;
      TextView campaignName = ViewBindings.findChildViewById(rootView, id);
      if (campaignName == null) {
        break missingId;
      }

      id = R.id.campaign_galbe_vex_text;
      TextView campaignGalbeVexText = ViewBindings.findChildViewById(rootView, id);
      if (campaignGalbeVexText == null) {
        break missingId;
      }

      id = R.id.transaction_no_label;
      TextView transactionNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (transactionNoLabel == null) {
        break missingId;
      }

      id = R.id.transaction_no;
      TextView transactionNo = ViewBindings.findChildViewById(rootView, id);
      if (transactionNo == null) {
        break missingId;
      }

      id = R.id.outlet_label;
      TextView outletLabel = ViewBindings.findChildViewById(rootView, id);
      if (outletLabel == null) {
        break missingId;
      }

      id = R.id.outlet_name;
      TextView outletName = ViewBindings.findChildViewById(rootView, id);
      if (outletName == null) {
        break missingId;
      }

      id = R.id.thai_outlet_warning_container;
      LinearLayout thaiOutletWarningContainer = ViewBindings.findChildViewById(rootView, id);
      if (thaiOutletWarningContainer == null) {
        break missingId;
      }

      id = R.id.thai_outlet_warning;
      TextView thaiOutletWarning = ViewBindings.findChildViewById(rootView, id);
      if (thaiOutletWarning == null) {
        break missingId;
      }

      id = R.id.items_count_text;
      TextView itemsCountText = ViewBindings.findChildViewById(rootView, id);
      if (itemsCountText == null) {
        break missingId;
      }

      id = R.id.items_recycler_view;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.subtotal_value;
      TextView subtotalValue = ViewBindings.findChildViewById(rootView, id);
      if (subtotalValue == null) {
        break missingId;
      }

      id = R.id.rounding_value;
      TextView roundingValue = ViewBindings.findChildViewById(rootView, id);
      if (roundingValue == null) {
        break missingId;
      }

      id = R.id.tax_label;
      TextView taxLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxLabel == null) {
        break missingId;
      }

      id = R.id.tax_value;
      TextView taxValue = ViewBindings.findChildViewById(rootView, id);
      if (taxValue == null) {
        break missingId;
      }

      id = R.id.total_value;
      TextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the root cast throws ClassCastException if
      // the layout's top element is not a LinearLayout.
      return new ActivityStorePurchasedDetailsBinding((LinearLayout) rootView, backButton,
          campaignContainer, galbeVexSection, thaiOutletWarningContainer, itemsRecyclerView,
          campaignGalbeVexText, campaignName, galbeVexEarnedText, itemsCountText, outletLabel,
          outletName, roundingValue, subtotalValue, taxLabel, taxValue, thaiOutletWarning,
          totalValue, transactionDateTime, transactionNo, transactionNoLabel);
    }
    // Only a break reaches this line; getResourceName gives a name of the form package:id/entry,
    // so a missing total shows up as a name ending in id/total_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

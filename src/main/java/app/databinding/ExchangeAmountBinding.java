/*
 * Binds the exchange_amount layout, whose LinearLayout root holds an ImageView close control and
 * eight text views for the galbeVex and amount figures. inflate builds the tree and passes it to
 * bind. bind finds the nine views by id, one after another, and either returns a binding with
 * every field set or throws NullPointerException naming the first id it could not find. The
 * constructor takes its text views in field-name order while bind finds them in another order, so
 * the return statement is where the two orders meet.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitec.donki.R;

/**
 * Exchange-amount sheet: typed galbeVex amount, the converted amount and the member balance.
 */
public final class ExchangeAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvConvert;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvCurrentGalbeVexLabel;

  @NonNull
  public final TextView tvExchangeAmount;

  @NonNull
  public final TextView tvExchangeGalbeVex;

  @NonNull
  public final TextView tvGalbeVex;

  @NonNull
  public final TextView tvMemberGalbeVex;

  /**
   * All eight text parameters share one type, so passing two of them in each other's slot still
   * compiles and binds each field to the other view; bind's call has to match this order.
   */
  private ExchangeAmountBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView tvAmount, @NonNull TextView tvConvert, @NonNull TextView tvCurrency,
      @NonNull TextView tvCurrentGalbeVexLabel, @NonNull TextView tvExchangeAmount,
      @NonNull TextView tvExchangeGalbeVex, @NonNull TextView tvGalbeVex,
      @NonNull TextView tvMemberGalbeVex) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvAmount = tvAmount;
    this.tvConvert = tvConvert;
    this.tvCurrency = tvCurrency;
    this.tvCurrentGalbeVexLabel = tvCurrentGalbeVexLabel;
    this.tvExchangeAmount = tvExchangeAmount;
    this.tvExchangeGalbeVex = tvExchangeGalbeVex;
    this.tvGalbeVex = tvGalbeVex;
    this.tvMemberGalbeVex = tvMemberGalbeVex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exchange_amount, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeAmountBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being searched at each step, so after a break it names the missing view;
    // with tv_amount and tv_convert both absent, the message names tv_amount, searched sixth
    // against ninth.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tv_current_galbe_vex_label;
      TextView tvCurrentGalbeVexLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentGalbeVexLabel == null) {
        break missingId;
      }

      id = R.id.tv_member_galbe_vex;
      TextView tvMemberGalbeVex = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberGalbeVex == null) {
        break missingId;
      }

      id = R.id.tv_galbe_vex;
      TextView tvGalbeVex = ViewBindings.findChildViewById(rootView, id);
      if (tvGalbeVex == null) {
        break missingId;
      }

      id = R.id.tv_exchange_galbe_vex;
      TextView tvExchangeGalbeVex = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeGalbeVex == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_exchange_amount;
      TextView tvExchangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeAmount == null) {
        break missingId;
      }

      id = R.id.tv_convert;
      TextView tvConvert = ViewBindings.findChildViewById(rootView, id);
      if (tvConvert == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order above: tvAmount, found
      // sixth, goes second.
      return new ExchangeAmountBinding((LinearLayout) rootView, btnClose, tvAmount, tvConvert,
          tvCurrency, tvCurrentGalbeVexLabel, tvExchangeAmount, tvExchangeGalbeVex, tvGalbeVex,
          tvMemberGalbeVex);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

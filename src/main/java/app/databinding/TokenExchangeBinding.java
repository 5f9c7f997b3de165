/*
 * Binds the token_exchange layout: inflate creates it from that resource, and bind looks up ten
 * required children by id before storing them with the LinearLayout root. The ten are four
 * ImageViews (close, flag, decrease, increase), five TextViews and the exchange Button. The
 * binding holds references only: it sets no listeners and keeps no token count, and tokenCountText
 * is just a view reference.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitec.donki.R;

/**
 * Token exchange: balance, rule, token count stepper and exchange button.
 */
public final class TokenExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button exchangeButton;

  /**
   * closeButton, decreaseButton and increaseButton are ImageViews, not Buttons; only
   * exchangeButton is a Button.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView decreaseButton;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final ImageView increaseButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView exchangeRuleText;

  @NonNull
  public final TextView memberMilesText;

  @NonNull
  public final TextView tokenCountText;

  @NonNull
  public final TextView tokensLabel;

  private TokenExchangeBinding(@NonNull LinearLayout rootView, @NonNull Button exchangeButton,
      @NonNull ImageView closeButton, @NonNull ImageView decreaseButton,
      @NonNull ImageView flagImage, @NonNull ImageView increaseButton,
      @NonNull TextView descriptionText, @NonNull TextView exchangeRuleText,
      @NonNull TextView memberMilesText, @NonNull TextView tokenCountText,
      @NonNull TextView tokensLabel) {
    this.rootView = rootView;
    this.exchangeButton = exchangeButton;
    this.closeButton = closeButton;
    this.decreaseButton = decreaseButton;
    this.flagImage = flagImage;
    this.increaseButton = increaseButton;
    this.descriptionText = descriptionText;
    this.exchangeRuleText = exchangeRuleText;
    this.memberMilesText = memberMilesText;
    this.tokenCountText = tokenCountText;
    this.tokensLabel = tokensLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TokenExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TokenExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so parent can supply its layout params. The next step
    // adds it only when asked, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.token_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokenExchangeBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in this order: close_button, flag_image, description_text,
    // member_miles_text, exchange_rule_text, tokens_label, decrease_button, token_count_text,
    // increase_button, exchange_button. If flag_image and exchange_button are both missing, for
    // example, the second lookup breaks out and flag_image is the id in the message.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.flag_image;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.member_miles_text;
      TextView memberMilesText = ViewBindings.findChildViewById(rootView, id);
      if (memberMilesText == null) {
        break missingId;
      }

      id = R.id.exchange_rule_text;
      TextView exchangeRuleText = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRuleText == null) {
        break missingId;
      }

      id = R.id.tokens_label;
      TextView tokensLabel = ViewBindings.findChildViewById(rootView, id);
      if (tokensLabel == null) {
        break missingId;
      }

      id = R.id.decrease_button;
      ImageView decreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (decreaseButton == null) {
        break missingId;
      }

      id = R.id.token_count_text;
      TextView tokenCountText = ViewBindings.findChildViewById(rootView, id);
      if (tokenCountText == null) {
        break missingId;
      }

      id = R.id.increase_button;
      ImageView increaseButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseButton == null) {
        break missingId;
      }

      id = R.id.exchange_button;
      // Because the lookup is generic, the Button cast happens at this assignment; an
      // exchange_button of another view type throws ClassCastException rather than the
      // missing-view exception.
      Button exchangeButton = ViewBindings.findChildViewById(rootView, id);
      if (exchangeButton == null) {
        break missingId;
      }

      // Arguments are positional, and four ImageViews and five TextViews share types. Exchanging
      // two of them, for example decreaseButton and increaseButton, compiles but wires the fields
      // to the wrong views.
      return new TokenExchangeBinding((LinearLayout) rootView, exchangeButton, closeButton,
          decreaseButton, flagImage, increaseButton, descriptionText, exchangeRuleText,
          memberMilesText, tokenCountText, tokensLabel);
    }
    // getResourceName turns the int id into the resource's full name in package:type/entry form,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

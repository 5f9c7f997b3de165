/*
 * Binds the 28 required children of the choose_country layout, whose root is a LinearLayout, to
 * public final fields. inflate creates the tree and passes its root to bind. bind searches the
 * children in the same order as the constructor's parameters and returns a binding only when every
 * one is found. Seven countries each contribute a row made of a LinearLayout, a RadioButton and a
 * TextView, followed by notes, a terms checkbox with its text and a confirm button. The binding
 * stores references only and changes no view state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitec.donki.R;

/**
 * Binding of res/layout/choose_country.xml.
 * Each field is a required view: bind throws if one is absent.
 */
public final class ChooseCountryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is typed as LinearLayout so callers need no
   * cast to use LinearLayout methods.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts whatever widget the layout uses for this id.
   * Callers get only View methods unless they cast.
   */
  @NonNull
  public final View btnBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  /**
   * Each country from here to Guam has three fields in the same pattern: the row container, its
   * radio button and its label. Adding a country means adding a field, a constructor parameter, an
   * assignment, a lookup in bind and an argument in its return.
   */
  @NonNull
  public final LinearLayout layoutSingapore;

  @NonNull
  public final RadioButton rbSingapore;

  @NonNull
  public final TextView tvSingapore;

  @NonNull
  public final LinearLayout layoutHongkong;

  @NonNull
  public final RadioButton rbHongkong;

  @NonNull
  public final TextView tvHongkong;

  @NonNull
  public final LinearLayout layoutMacau;

  @NonNull
  public final RadioButton rbMacau;

  @NonNull
  public final TextView tvMacau;

  @NonNull
  public final LinearLayout layoutTaiwan;

  @NonNull
  public final RadioButton rbTaiwan;

  @NonNull
  public final TextView tvTaiwan;

  @NonNull
  public final LinearLayout layoutThailand;

  @NonNull
  public final RadioButton rbThailand;

  @NonNull
  public final TextView tvThailand;

  @NonNull
  public final LinearLayout layoutMalaysia;

  @NonNull
  public final RadioButton rbMalaysia;

  @NonNull
  public final TextView tvMalaysia;

  @NonNull
  public final LinearLayout layoutGuam;

  @NonNull
  public final RadioButton rbGuam;

  @NonNull
  public final TextView tvGuam;

  @NonNull
  public final TextView tvNotes;

  /**
   * cbTerms and tvTerms are separate views, and nothing in this class links the checkbox to the
   * confirm button or to the text.
   */
  @NonNull
  public final CheckBox cbTerms;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final Button btnConfirm;

  /**
   * Private, so instances come only from bind, which passes only views it has found. The argument
   * order in bind must match this list, because many neighbouring parameters share a type and a
   * swapped pair would still compile.
   */
  private ChooseCountryBinding(@NonNull LinearLayout rootView, @NonNull View btnBack,
      @NonNull TextView tvTitle, @NonNull TextView tvDescription,
      @NonNull LinearLayout layoutSingapore, @NonNull RadioButton rbSingapore,
      @NonNull TextView tvSingapore, @NonNull LinearLayout layoutHongkong,
      @NonNull RadioButton rbHongkong, @NonNull TextView tvHongkong,
      @NonNull LinearLayout layoutMacau, @NonNull RadioButton rbMacau, @NonNull TextView tvMacau,
      @NonNull LinearLayout layoutTaiwan, @NonNull RadioButton rbTaiwan, @NonNull TextView tvTaiwan,
      @NonNull LinearLayout layoutThailand, @NonNull RadioButton rbThailand,
      @NonNull TextView tvThailand, @NonNull LinearLayout layoutMalaysia,
      @NonNull RadioButton rbMalaysia, @NonNull TextView tvMalaysia,
      @NonNull LinearLayout layoutGuam, @NonNull RadioButton rbGuam, @NonNull TextView tvGuam,
      @NonNull TextView tvNotes, @NonNull CheckBox cbTerms, @NonNull TextView tvTerms,
      @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.layoutSingapore = layoutSingapore;
    this.rbSingapore = rbSingapore;
    this.tvSingapore = tvSingapore;
    this.layoutHongkong = layoutHongkong;
    this.rbHongkong = rbHongkong;
    this.tvHongkong = tvHongkong;
    this.layoutMacau = layoutMacau;
    this.rbMacau = rbMacau;
    this.tvMacau = tvMacau;
    this.layoutTaiwan = layoutTaiwan;
    this.rbTaiwan = rbTaiwan;
    this.tvTaiwan = tvTaiwan;
    this.layoutThailand = layoutThailand;
    this.rbThailand = rbThailand;
    this.tvThailand = tvThailand;
    this.layoutMalaysia = layoutMalaysia;
    this.rbMalaysia = rbMalaysia;
    this.tvMalaysia = tvMalaysia;
    this.layoutGuam = layoutGuam;
    this.rbGuam = rbGuam;
    this.tvGuam = tvGuam;
    this.tvNotes = tvNotes;
    this.cbTerms = cbTerms;
    this.tvTerms = tvTerms;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching, so the root gets no
    // layout params generated by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root takes its layout params from parent; attached below
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.choose_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If addView succeeds but a child is missing, the exception leaves
    // the inflated root already added to parent.
    return bind(root);
  }

  /**
   * Expects the root of a choose_country tree. ViewBindings.findChildViewById searches below
   * rootView, not rootView itself, and the final cast requires a LinearLayout root.
   */
  @NonNull
  public static ChooseCountryBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id still holds the id looked up last, which the message below names.
    missingId: {
      // Lookups run in field order, so when several views are absent the first in this sequence is
      // the one reported. With both tv_title and btn_confirm gone, the message names tv_title.
      id = R.id.btn_back;
      View btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.layout_singapore;
      LinearLayout layoutSingapore = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingapore == null) {
        break missingId;
      }

      id = R.id.rb_singapore;
      RadioButton rbSingapore = ViewBindings.findChildViewById(rootView, id);
      if (rbSingapore == null) {
        break missingId;
      }

      id = R.id.tv_singapore;
      TextView tvSingapore = ViewBindings.findChildViewById(rootView, id);
      if (tvSingapore == null) {
        break missingId;
      }

      id = R.id.layout_hongkong;
      LinearLayout layoutHongkong = ViewBindings.findChildViewById(rootView, id);
      if (layoutHongkong == null) {
        break missingId;
      }

      id = R.id.rb_hongkong;
      RadioButton rbHongkong = ViewBindings.findChildViewById(rootView, id);
      if (rbHongkong == null) {
        break missingId;
      }

      id = R.id.tv_hongkong;
      TextView tvHongkong = ViewBindings.findChildViewById(rootView, id);
      if (tvHongkong == null) {
        break missingId;
      }

      id = R.id.layout_macau;
      LinearLayout layoutMacau = ViewBindings.findChildViewById(rootView, id);
      if (layoutMacau == null) {
        break missingId;
      }

      id = R.id.rb_macau;
      RadioButton rbMacau = ViewBindings.findChildViewById(rootView, id);
      if (rbMacau == null) {
        break missingId;
      }

      id = R.id.tv_macau;
      TextView tvMacau = ViewBindings.findChildViewById(rootView, id);
      if (tvMacau == null) {
        break missingId;
      }

      id = R.id.layout_taiwan;
      LinearLayout layoutTaiwan = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaiwan == null) {
        break missingId;
      }

      id = R.id.rb_taiwan;
      RadioButton rbTaiwan = ViewBindings.findChildViewById(rootView, id);
      if (rbTaiwan == null) {
        break missingId;
      }

      id = R.id.tv_taiwan;
      TextView tvTaiwan = ViewBindings.findChildViewById(rootView, id);
      if (tvTaiwan == null) {
        break missingId;
      }

      id = R.id.layout_thailand;
      LinearLayout layoutThailand = ViewBindings.findChildViewById(rootView, id);
      if (layoutThailand == null) {
        break missingId;
      }

      id = R.id.rb_thailand;
      RadioButton rbThailand = ViewBindings.findChildViewById(rootView, id);
      if (rbThailand == null) {
        break missingId;
      }

      id = R.id.tv_thailand;
      TextView tvThailand = ViewBindings.findChildViewById(rootView, id);
      if (tvThailand == null) {
        break missingId;
      }

      id = R.id.layout_malaysia;
      LinearLayout layoutMalaysia = ViewBindings.findChildViewById(rootView, id);
      if (layoutMalaysia == null) {
        break missingId;
      }

      id = R.id.rb_malaysia;
      RadioButton rbMalaysia = ViewBindings.findChildViewById(rootView, id);
      if (rbMalaysia == null) {
        break missingId;
      }

      id = R.id.tv_malaysia;
      TextView tvMalaysia = ViewBindings.findChildViewById(rootView, id);
      if (tvMalaysia == null) {
        break missingId;
      }

      id = R.id.layout_guam;
      LinearLayout layoutGuam = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuam == null) {
        break missingId;
      }

      id = R.id.rb_guam;
      RadioButton rbGuam = ViewBindings.findChildViewById(rootView, id);
      if (rbGuam == null) {
        break missingId;
      }

      id = R.id.tv_guam;
      TextView tvGuam = ViewBindings.findChildViewById(rootView, id);
      if (tvGuam == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.cb_terms;
      CheckBox cbTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbTerms == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Reached only after all 28 lookups returned non-null, so each field of the new binding
      // holds a view. The cast to LinearLayout throws ClassCastException if rootView is another
      // type.
      return new ChooseCountryBinding((LinearLayout) rootView, btnBack, tvTitle, tvDescription,
          layoutSingapore, rbSingapore, tvSingapore, layoutHongkong, rbHongkong, tvHongkong,
          layoutMacau, rbMacau, tvMacau, layoutTaiwan, rbTaiwan, tvTaiwan, layoutThailand, rbThailand,
          tvThailand, layoutMalaysia, rbMalaysia, tvMalaysia, layoutGuam, rbGuam, tvGuam, tvNotes,
          cbTerms, tvTerms, btnConfirm);
    }
    // getResourceName gives the full package:type/entry form, so the message for a missing back
    // button ends with id/btn_back after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view tree of the activity_change_language_my layout in typed fields. Either inflate
 * overload builds the tree and hands its root to bind, which can also be called directly on a tree
 * inflated elsewhere. bind looks up each child by id beneath that root and returns a binding only
 * when every lookup succeeds. The private constructor is the only place fields are set, so each
 * instance holds non-null views and no other state.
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
 * Binding of res/layout/activity_change_language_my.xml.
 * Each field is a required view: bind throws if one is absent.
 */
public final class ActivityChangeLanguageMyBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot returns it, so a root of any
   * other class fails in bind with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView donkiLogo;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TextView tvMYCountry;

  @NonNull
  public final TextView tvENGCountry;

  @NonNull
  public final ImageView closeArrowLogo;

  private ActivityChangeLanguageMyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView donkiLogo, @NonNull LinearLayout mainContent,
      @NonNull TextView tvMYCountry, @NonNull TextView tvENGCountry,
      @NonNull ImageView closeArrowLogo) {
    this.rootView = rootView;
    this.donkiLogo = donkiLogo;
    this.mainContent = mainContent;
    this.tvMYCountry = tvMYCountry;
    this.tvENGCountry = tvENGCountry;
    this.closeArrowLogo = closeArrowLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeLanguageMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the addView branch below is skipped and the root comes
    // back unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLanguageMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root takes its layout params from parent; attached below
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_language_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeLanguageMyBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id still holds the id looked up last, which the message below names.
    missingId: {
      id = R.id.donki_logo;
      // findChildViewById searches the descendants of rootView, not rootView itself; its generic
      // result is cast on assignment, so a view with this id but of another class throws
      // ClassCastException here instead of reaching the null check.
      ImageView donkiLogo = ViewBindings.findChildViewById(rootView, id);
      if (donkiLogo == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.tv_MYCountry;
      TextView tvMYCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvMYCountry == null) {
        break missingId;
      }

      id = R.id.tv_ENGCountry;
      TextView tvENGCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvENGCountry == null) {
        break missingId;
      }

      id = R.id.close_arrow_logo;
      ImageView closeArrowLogo = ViewBindings.findChildViewById(rootView, id);
      if (closeArrowLogo == null) {
        break missingId;
      }

      return new ActivityChangeLanguageMyBinding((LinearLayout) rootView, donkiLogo, mainContent,
          tvMYCountry, tvENGCountry, closeArrowLogo);
    }
    // getResourceName gives the package:type/entry form of the id, and only the first failed
    // lookup is reported: with main_content and tv_MYCountry both absent, the message names
    // main_content alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

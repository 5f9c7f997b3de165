/*
 * Builds the view holder for R.layout.layout_profile_guest. inflate creates the view tree and
 * hands its root to bind, and bind looks up fifteen child views by id in field order, stopping at
 * the first that is absent. The private constructor stores the views in final fields only when
 * every lookup succeeds, so a caller gets either a complete binding or an exception. getRoot
 * returns the same root that bind was given, typed as LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitec.donki.R;

/**
 * Binding of res/layout/layout_profile_guest.xml.
 * Each field is a required view: bind throws if one is absent.
 */
public final class LayoutProfileGuestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clHeader;

  /**
   * Typed as plain View, like the social and privacy buttons, so any view class with this id
   * passes the lookup. The TextView, Button and LinearLayout fields instead fail with
   * ClassCastException if the view found has another type.
   */
  @NonNull
  public final View btnBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final Button btnRegisterLogin;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvTutorial;

  @NonNull
  public final TextView tvJoinUs;

  @NonNull
  public final View btnFacebook;

  @NonNull
  public final View btnInstagram;

  @NonNull
  public final View btnWebsite;

  @NonNull
  public final View btnWeChat;

  @NonNull
  public final View btnPrivacyPolicy;

  @NonNull
  public final TextView tvVersion;

  private LayoutProfileGuestBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clHeader,
      @NonNull View btnBack, @NonNull TextView tvTitle, @NonNull TextView tvDescription,
      @NonNull Button btnRegisterLogin, @NonNull TextView tvSupport, @NonNull TextView tvFeedback,
      @NonNull TextView tvTutorial, @NonNull TextView tvJoinUs, @NonNull View btnFacebook,
      @NonNull View btnInstagram, @NonNull View btnWebsite, @NonNull View btnWeChat,
      @NonNull View btnPrivacyPolicy, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.btnRegisterLogin = btnRegisterLogin;
    this.tvSupport = tvSupport;
    this.tvFeedback = tvFeedback;
    this.tvTutorial = tvTutorial;
    this.tvJoinUs = tvJoinUs;
    this.btnFacebook = btnFacebook;
    this.btnInstagram = btnInstagram;
    this.btnWebsite = btnWebsite;
    this.btnWeChat = btnWeChat;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's own layout_ attributes get no parent to build params
    // from, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root takes its layout params from parent; attached below
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_profile_guest, parent, false);
    if (attachToParent) {
      // Whichever way attachToParent is set, bind and the returned binding wrap the inflated root,
      // not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileGuestBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id still holds the id looked up last, which the message below names.
    missingId: {
      id = R.id.cl_header;
      // findChildViewById searches below the root rather than matching the root itself. Its
      // generic result is cast to the declared type at this assignment.
      LinearLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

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

      id = R.id.btn_register_login;
      Button btnRegisterLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterLogin == null) {
        break missingId;
      }

      id = R.id.tv_support;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_tutorial;
      TextView tvTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorial == null) {
        break missingId;
      }

      id = R.id.tv_join_us;
      TextView tvJoinUs = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinUs == null) {
        break missingId;
      }

      id = R.id.btn_facebook;
      View btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_instagram;
      View btnInstagram = ViewBindings.findChildViewById(rootView, id);
      if (btnInstagram == null) {
        break missingId;
      }

      id = R.id.btn_website;
      View btnWebsite = ViewBindings.findChildViewById(rootView, id);
      if (btnWebsite == null) {
        break missingId;
      }

      id = R.id.btn_we_chat;
      View btnWeChat = ViewBindings.findChildViewById(rootView, id);
      if (btnWeChat == null) {
        break missingId;
      }

      id = R.id.btn_privacy_policy;
      View btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, which matches the lookups. The cast to
      // LinearLayout throws ClassCastException if the bound root is another view type.
      return new LayoutProfileGuestBinding((LinearLayout) rootView, clHeader, btnBack, tvTitle,
          tvDescription, btnRegisterLogin, tvSupport, tvFeedback, tvTutorial, tvJoinUs, btnFacebook,
          btnInstagram, btnWebsite, btnWeChat, btnPrivacyPolicy, tvVersion);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; for
    // example, a missing tv_version yields a name ending in id/tv_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

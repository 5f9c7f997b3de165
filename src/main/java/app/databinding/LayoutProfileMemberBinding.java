/*
 * Inflates R.layout.layout_profile_member and gathers its twenty-two required child views into
 * final fields through bind, which both inflate overloads call last. bind resolves the ids one by
 * one in the same order as the fields. It leaves the labelled block at the first absent view, and
 * otherwise passes all of them to the private constructor in one call. No field is reassigned
 * after construction, so the views a binding exposes stay fixed for its lifetime, and getRoot
 * returns the root as a LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitec.donki.R;

/**
 * Binding of res/layout/layout_profile_member.xml.
 * Each field is a required view: bind throws if one is absent.
 */
public final class LayoutProfileMemberBinding implements ViewBinding {
  /**
   * This is the view handed to bind. Public access goes through getRoot, whose return type narrows
   * ViewBinding's View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, as are the five link buttons below, so any widget class carrying this id
   * satisfies the lookup. Only the narrower TextView and LinearLayout fields can fail with
   * ClassCastException on a type mismatch.
   */
  @NonNull
  public final View btnBack;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvDescription;

  /**
   * layoutMessage and layoutRefer are LinearLayouts separate from the root. Both are required, so
   * removing either from the layout makes bind throw rather than leave the field null.
   */
  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final LinearLayout layoutRefer;

  @NonNull
  public final TextView tvReferAndEarn;

  @NonNull
  public final TextView tvEditProfile;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvTutorial;

  @NonNull
  public final TextView tvJoinUs;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvLogout;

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

  private LayoutProfileMemberBinding(@NonNull LinearLayout rootView, @NonNull View btnBack,
      @NonNull TextView tvHello, @NonNull TextView tvDescription,
      @NonNull LinearLayout layoutMessage, @NonNull TextView tvMessage,
      @NonNull LinearLayout layoutRefer, @NonNull TextView tvReferAndEarn,
      @NonNull TextView tvEditProfile, @NonNull TextView tvChangePassword,
      @NonNull TextView tvSettings, @NonNull TextView tvSupport, @NonNull TextView tvFeedback,
      @NonNull TextView tvTutorial, @NonNull TextView tvJoinUs, @NonNull TextView tvDeleteAccount,
      @NonNull TextView tvLogout, @NonNull View btnFacebook, @NonNull View btnInstagram,
      @NonNull View btnWebsite, @NonNull View btnWeChat, @NonNull View btnPrivacyPolicy,
      @NonNull TextView tvVersion) {
    // Fields are stored exactly as received. The constructor is private, so bind is the only way
    // to create an instance, and its null checks are the only guard behind the @NonNull
    // annotations.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvHello = tvHello;
    this.tvDescription = tvDescription;
    this.layoutMessage = layoutMessage;
    this.tvMessage = tvMessage;
    this.layoutRefer = layoutRefer;
    this.tvReferAndEarn = tvReferAndEarn;
    this.tvEditProfile = tvEditProfile;
    this.tvChangePassword = tvChangePassword;
    this.tvSettings = tvSettings;
    this.tvSupport = tvSupport;
    this.tvFeedback = tvFeedback;
    this.tvTutorial = tvTutorial;
    this.tvJoinUs = tvJoinUs;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvLogout = tvLogout;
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
  public static LayoutProfileMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller receives a detached tree and must add
    // getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root takes its layout params from parent; attached below
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_profile_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileMemberBinding bind(@NonNull View rootView) {
    // id is declared outside the label so it is still in scope when the throw path reads it after
    // a break.
    int id;
    // On a miss, id still holds the id looked up last, which the message below names.
    missingId: {
      id = R.id.btn_back;
      // Lookups follow field order, so when several views are absent the earliest field's id is
      // the one reported. Reordering these steps changes which id the exception names.
      View btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_hello;
      TextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.layout_message;
      LinearLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.layout_refer;
      LinearLayout layoutRefer = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefer == null) {
        break missingId;
      }

      id = R.id.tv_refer_and_earn;
      TextView tvReferAndEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvReferAndEarn == null) {
        break missingId;
      }

      id = R.id.tv_edit_profile;
      TextView tvEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfile == null) {
        break missingId;
      }

      id = R.id.tv_change_password;
      TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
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

      id = R.id.tv_delete_account;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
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

      // The twenty-three arguments are in constructor order. Only their types are checked, so
      // swapping two views of the same type here would still compile but bind the wrong widget to
      // each field. The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutProfileMemberBinding((LinearLayout) rootView, btnBack, tvHello,
          tvDescription, layoutMessage, tvMessage, layoutRefer, tvReferAndEarn, tvEditProfile,
          tvChangePassword, tvSettings, tvSupport, tvFeedback, tvTutorial, tvJoinUs,
          tvDeleteAccount, tvLogout, btnFacebook, btnInstagram, btnWebsite, btnWeChat,
          btnPrivacyPolicy, tvVersion);
    }
    // For an id such as R.id.tv_logout this gives its package:id/tv_logout form, so the message
    // names the layout entry rather than a raw number. An id absent from the resource table would
    // throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

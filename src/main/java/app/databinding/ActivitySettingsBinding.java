/*
 * Binds the settings screen: a back button and title, a push-notification block with title,
 * description and a SwitchCompat, and a language block with a RadioGroup and six RadioButtons.
 * Both inflate overloads end in bind. bind looks up the fourteen child ids in field order and
 * either returns a binding holding all of them or throws, naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitec.donki.R;

/**
 * Binding of res/layout/activity_settings.xml.
 * Each field is a required view: bind throws if one is absent.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods such as setting a click listener are available
   * without a cast.
   */
  @NonNull
  public final View backButton;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvPushNotificationTitle;

  @NonNull
  public final TextView tvPushNotificationDesc;

  @NonNull
  public final SwitchCompat switchPushNotification;

  @NonNull
  public final LinearLayout languageContainer;

  @NonNull
  public final TextView tvLanguage;

  /**
   * bind reads and sets no check state. Which language button is checked is read or changed by
   * callers through rgLanguage and the six rb fields.
   */
  @NonNull
  public final RadioGroup rgLanguage;

  @NonNull
  public final RadioButton rbEnglish;

  @NonNull
  public final RadioButton rbChinese;

  @NonNull
  public final RadioButton rbThailand;

  @NonNull
  public final RadioButton rbTaiwan;

  @NonNull
  public final RadioButton rbMalaysia;

  @NonNull
  public final RadioButton rbMacau;

  /**
   * Only bind calls this. Six RadioButton and four TextView parameters sit side by side, so
   * swapping two of them, such as rbTaiwan and rbMalaysia, would compile but attach the wrong view
   * to a field.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull View backButton,
      @NonNull TextView tvTitle, @NonNull TextView tvPushNotificationTitle,
      @NonNull TextView tvPushNotificationDesc, @NonNull SwitchCompat switchPushNotification,
      @NonNull LinearLayout languageContainer, @NonNull TextView tvLanguage,
      @NonNull RadioGroup rgLanguage, @NonNull RadioButton rbEnglish,
      @NonNull RadioButton rbChinese, @NonNull RadioButton rbThailand,
      @NonNull RadioButton rbTaiwan, @NonNull RadioButton rbMalaysia,
      @NonNull RadioButton rbMacau) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.tvTitle = tvTitle;
    this.tvPushNotificationTitle = tvPushNotificationTitle;
    this.tvPushNotificationDesc = tvPushNotificationDesc;
    this.switchPushNotification = switchPushNotification;
    this.languageContainer = languageContainer;
    this.tvLanguage = tvLanguage;
    this.rgLanguage = rgLanguage;
    this.rbEnglish = rbEnglish;
    this.rbChinese = rbChinese;
    this.rbThailand = rbThailand;
    this.rbTaiwan = rbTaiwan;
    this.rbMalaysia = rbMalaysia;
    this.rbMacau = rbMacau;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and the attach branch
    // is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root takes its layout params from parent; attached below
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id still holds the id looked up last, which the message below names.
    missingId: {
      // The order of these lookups decides what is reported. With both rb_chinese and rb_macau
      // absent, id holds rb_chinese when the block breaks, so the message names only rb_chinese.
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_push_notification_title;
      TextView tvPushNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPushNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tv_push_notification_desc;
      TextView tvPushNotificationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPushNotificationDesc == null) {
        break missingId;
      }

      id = R.id.switch_push_notification;
      SwitchCompat switchPushNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchPushNotification == null) {
        break missingId;
      }

      id = R.id.language_container;
      LinearLayout languageContainer = ViewBindings.findChildViewById(rootView, id);
      if (languageContainer == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.rg_language;
      // The group is found by id like any other child. Each rb id below is also searched from
      // rootView, so bind does not check that the buttons sit inside this group.
      RadioGroup rgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rgLanguage == null) {
        break missingId;
      }

      id = R.id.rb_english;
      RadioButton rbEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rbEnglish == null) {
        break missingId;
      }

      id = R.id.rb_chinese;
      RadioButton rbChinese = ViewBindings.findChildViewById(rootView, id);
      if (rbChinese == null) {
        break missingId;
      }

      id = R.id.rb_thailand;
      RadioButton rbThailand = ViewBindings.findChildViewById(rootView, id);
      if (rbThailand == null) {
        break missingId;
      }

      id = R.id.rb_taiwan;
      RadioButton rbTaiwan = ViewBindings.findChildViewById(rootView, id);
      if (rbTaiwan == null) {
        break missingId;
      }

      id = R.id.rb_malaysia;
      RadioButton rbMalaysia = ViewBindings.findChildViewById(rootView, id);
      if (rbMalaysia == null) {
        break missingId;
      }

      id = R.id.rb_macau;
      RadioButton rbMacau = ViewBindings.findChildViewById(rootView, id);
      if (rbMacau == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Any other root type fails this cast with
      // ClassCastException even after all fourteen lookups succeed.
      return new ActivitySettingsBinding((LinearLayout) rootView, backButton, tvTitle,
          tvPushNotificationTitle, tvPushNotificationDesc, switchPushNotification,
          languageContainer, tvLanguage, rgLanguage, rbEnglish, rbChinese, rbThailand, rbTaiwan,
          rbMalaysia, rbMacau);
    }
    // The package-qualified name is used, so a missing switch_push_notification gives a message
    // ending in id/switch_push_notification.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

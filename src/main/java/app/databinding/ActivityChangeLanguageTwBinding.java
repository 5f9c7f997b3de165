/*
 * Wraps the view tree of the activity_change_language_tw layout in typed fields. inflate builds
 * the tree, optionally adds it to a parent and hands the root to bind, which may also be called on
 * a tree inflated elsewhere. bind resolves each child by id in a fixed order and either returns a
 * binding holding all of them or throws naming the first id it could not find. The binding keeps
 * nothing beyond its final view references.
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
 * Binding of res/layout/activity_change_language_tw.xml.
 * Each field is a required view: bind throws if one is absent.
 */
public final class ActivityChangeLanguageTwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hintImage;

  /**
   * titleView and subtitleView are declared as plain View, so bind accepts any view class under
   * their ids; callers wanting text or image methods must cast themselves.
   */
  @NonNull
  public final View titleView;

  @NonNull
  public final View subtitleView;

  @NonNull
  public final TextView taiwanButton;

  @NonNull
  public final TextView englishButton;

  private ActivityChangeLanguageTwBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView hintImage, @NonNull View titleView, @NonNull View subtitleView,
      @NonNull TextView taiwanButton, @NonNull TextView englishButton) {
    this.rootView = rootView;
    this.hintImage = hintImage;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.taiwanButton = taiwanButton;
    this.englishButton = englishButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeLanguageTwBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: no addView call happens, and the root is returned without
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLanguageTwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root takes its layout params from parent; attached below
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_language_tw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeLanguageTwBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id still holds the id looked up last, which the message below names.
    missingId: {
      id = R.id.hint_image;
      // The lookup skips rootView and searches its descendants; a view found under hint_image that
      // is not an ImageView throws ClassCastException at this assignment.
      ImageView hintImage = ViewBindings.findChildViewById(rootView, id);
      if (hintImage == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      View subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.taiwan_button;
      TextView taiwanButton = ViewBindings.findChildViewById(rootView, id);
      if (taiwanButton == null) {
        break missingId;
      }

      id = R.id.english_button;
      TextView englishButton = ViewBindings.findChildViewById(rootView, id);
      if (englishButton == null) {
        break missingId;
      }

      return new ActivityChangeLanguageTwBinding((LinearLayout) rootView, hintImage, titleView,
          subtitleView, taiwanButton, englishButton);
    }
    // If rootView has no matching descendants at all, the very first lookup fails and the message
    // names hint_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

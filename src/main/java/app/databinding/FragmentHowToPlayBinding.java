/*
 * Wraps one inflated how-to-play layout and keeps five views as final fields: a ViewPager, a
 * PageIndicatorView, two ImageViews and a Button. The inflate overloads create the tree from the
 * layout resource and give its root to bind. bind resolves the ids in order and throws at the
 * first that is absent, so a built binding has no null field. The root must be a LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvitec.donki.R;
import com.rd.PageIndicatorView;

/**
 * How to play: step pager with indicator, language art and play button.
 */
public final class FragmentHowToPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imgLanguage;

  @NonNull
  public final PageIndicatorView indicator;

  @NonNull
  public final ViewPager vpgStep;

  private FragmentHowToPlayBinding(@NonNull LinearLayout rootView, @NonNull Button btnPlay,
      @NonNull ImageView btnClose, @NonNull ImageView imgLanguage,
      @NonNull PageIndicatorView indicator, @NonNull ViewPager vpgStep) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.btnClose = btnClose;
    this.imgLanguage = imgLanguage;
    this.indicator = indicator;
    this.vpgStep = vpgStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHowToPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHowToPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that parent only lends layout params. A true flag with
    // a null parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.fragment_how_to_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHowToPlayBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed. Order is btn_close, img_language, vpg_step,
    // indicator, btn_play.
    missingId: {
      id = R.id.btn_close;
      // btnClose and imgLanguage are both ImageView, so a mixed-up id would still compile. Each
      // must stay paired with its own variable.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.img_language;
      ImageView imgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguage == null) {
        break missingId;
      }

      id = R.id.vpg_step;
      ViewPager vpgStep = ViewBindings.findChildViewById(rootView, id);
      if (vpgStep == null) {
        break missingId;
      }

      id = R.id.indicator;
      // PageIndicatorView is a third-party view type. A view with this id of another class throws
      // ClassCastException here.
      PageIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.btn_play;
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      return new FragmentHowToPlayBinding((LinearLayout) rootView, btnPlay, btnClose, imgLanguage,
          indicator, vpgStep);
    }
    // Example: btn_close, img_language and vpg_step are found, but indicator is not. Then id is
    // R.id.indicator, the message ends in id/indicator, and btn_play is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

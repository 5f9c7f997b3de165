/*
 * Wraps one inflated game-over layout and keeps its Lottie animation view and ranking button as
 * final fields. The inflate overloads create the tree from the layout resource and pass its root
 * to bind, which checks both ids and throws at the first missing one. The root must be a
 * LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belvitec.donki.R;

/**
 * Game over dialog.
 */
public final class FragmentGameOverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button rankingButton;

  @NonNull
  public final LottieAnimationView animationView;

  private FragmentGameOverBinding(@NonNull LinearLayout rootView, @NonNull Button rankingButton,
      @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.rankingButton = rankingButton;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and is added to parent only when asked. That path needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_game_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameOverBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break leaves it naming the absent view.
    missingId: {
      // animation_view is checked before ranking_button. If both are absent, the message names
      // animation_view.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.ranking_button;
      Button rankingButton = ViewBindings.findChildViewById(rootView, id);
      if (rankingButton == null) {
        break missingId;
      }

      // The arguments follow the constructor order, which reverses the lookup order. The cast
      // throws ClassCastException for a root that is not a LinearLayout.
      return new FragmentGameOverBinding((LinearLayout) rootView, rankingButton, animationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the main layout's two required descendants, a FrameLayout container and a Material
 * BottomNavigationView, to final fields; inflate creates the tree and hands its root to bind,
 * which throws naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitec.donki.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Main screen: the tab fragment container and the tab bar.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * The two views differ in type, so swapping them in bind's call would not compile; the root
   * stays private and is reached through getRoot.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout mainContainer,
      @NonNull BottomNavigationView bottomNavigation) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.bottomNavigation = bottomNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps layout params from parent without adding the root; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_container;
      // A FrameLayout or subclass under main_container binds; any other class there throws
      // ClassCastException at this assignment instead of reaching the break.
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // Reached only with both views found; the root must be a LinearLayout or the cast throws.
      return new ActivityMainBinding((LinearLayout) rootView, mainContainer, bottomNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

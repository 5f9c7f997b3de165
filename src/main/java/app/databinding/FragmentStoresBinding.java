/*
 * Binds the stores layout's ConstraintLayout root to eight required children: an app bar, a
 * spinner, three TextViews, a LinearLayout, a list and a ConstraintLayout Group. inflate builds
 * the tree and passes its root to bind. bind searches for each child in turn, app_bar first and
 * empty_group last, and stops at the first one not found, throwing with that id's resource name.
 * Only a complete set of eight reaches the private constructor, so every public field of a
 * returned instance is non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitec.donki.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Stores tab: app bar with title and country spinner, collapsed bar, list and empty text.
 */
public final class FragmentStoresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final LinearLayout toolbarView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Three parameters share the TextView type: emptyText, titleText and toolbarTitle. The compiler
   * cannot catch them being swapped in the call from bind, so keep the argument order in step with
   * this list.
   */
  private FragmentStoresBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Group emptyGroup, @NonNull LinearLayout toolbarView,
      @NonNull RecyclerView recyclerView, @NonNull Spinner spinner, @NonNull TextView emptyText,
      @NonNull TextView titleText, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.emptyGroup = emptyGroup;
    this.toolbarView = toolbarView;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.emptyText = emptyText;
    this.titleText = titleText;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params for the root only. Attaching is left to the check
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoresBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the code after this block can name the view whose lookup
    // came back null, for example spinner when app_bar and title_text were found.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      LinearLayout toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.empty_group;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentStoresBinding((ConstraintLayout) rootView, appBar, emptyGroup, toolbarView,
          recyclerView, spinner, emptyText, titleText, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

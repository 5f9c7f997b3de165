/*
 * Holds direct references to the four required children of the slideshow layout and its
 * LinearLayout root, so callers read fields instead of searching the tree. Either inflate method
 * builds the tree and hands the root to bind. bind looks each child up by id in a fixed order and
 * calls the private constructor only when all four are found. Each instance holds the views of the
 * one tree it was bound to.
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
import androidx.viewpager.widget.ViewPager;

import com.belvitec.donki.R;

/**
 * Binding of res/layout/fragment_slideshow.xml.
 * Each field is a required view: bind throws if one is absent.
 */
public final class FragmentSlideshowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View closeButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView counter;

  private FragmentSlideshowBinding(@NonNull LinearLayout rootView, @NonNull View closeButton,
      @NonNull TextView title, @NonNull ViewPager viewPager, @NonNull TextView counter) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.title = title;
    this.viewPager = viewPager;
    this.counter = counter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlideshowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without a container's layout params, and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlideshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root takes its layout params from parent; attached below
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_slideshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlideshowBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id still holds the id looked up last, which the message below names.
    missingId: {
      id = R.id.close_button;
      // closeButton only has to be some View, so a widget of any type with this id passes.
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type fails here with a
      // ClassCastException, not with the missing-view error.
      return new FragmentSlideshowBinding((LinearLayout) rootView, closeButton, title, viewPager,
          counter);
    }
    // If close_button, title and view_pager are found but counter is not, id is R.id.counter, and
    // the name reads package:id/counter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

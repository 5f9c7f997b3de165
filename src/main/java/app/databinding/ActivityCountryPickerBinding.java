/*
 * Wraps the view tree of the activity_country_picker layout in typed fields: a close control, a
 * title, a search EditText and a RecyclerView. inflate builds the tree, optionally adds it to a
 * parent, and passes the root to bind, which can also bind a tree inflated elsewhere. bind finds
 * each view by id under the root in order and throws naming the first missing one. The binding
 * sets no adapter or listener; it only holds the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitec.donki.R;

/**
 * Binding of res/layout/activity_country_picker.xml.
 * Each field is a required view: bind throws if one is absent.
 */
public final class ActivityCountryPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as plain View, so any view class under the close id passes bind.
   */
  @NonNull
  public final View close;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText search;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityCountryPickerBinding(@NonNull LinearLayout rootView, @NonNull View close,
      @NonNull TextView title, @NonNull EditText search, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.close = close;
    this.title = title;
    this.search = search;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean no addView call and a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root takes its layout params from parent; attached below
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_country_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryPickerBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id still holds the id looked up last, which the message below names.
    missingId: {
      id = R.id.close;
      // Because close is typed View, only a missing view can stop this lookup; the TextView,
      // EditText and RecyclerView lookups below can also fail on class with ClassCastException.
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityCountryPickerBinding((LinearLayout) rootView, close, title, search,
          recyclerView);
    }
    // Only the first failed lookup is reported; with title and search both absent the message
    // names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

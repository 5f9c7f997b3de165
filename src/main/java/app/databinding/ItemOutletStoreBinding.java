/*
 * Binds the item_outlet_store layout to typed references for an image view, name and description
 * text views, a LinearLayout and a RecyclerView, all of them required. inflate creates the view
 * tree and passes it to bind. bind checks the five ids one after another and constructs the
 * binding only when every one resolves; otherwise it throws a NullPointerException naming the
 * missing id. Nothing is kept beyond the final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitec.donki.R;

/**
 * Store-inside row: image, name, description and its opening hours.
 */
public final class ItemOutletStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Looked up under its own id and held as LinearLayout; a view of another type with that id makes
   * bind throw ClassCastException at assignment.
   */
  @NonNull
  public final LinearLayout operationContainer;

  @NonNull
  public final RecyclerView operationList;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  /**
   * Parameters follow the field order, not the lookup order in bind, so bind passes its locals
   * rearranged.
   */
  private ItemOutletStoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout operationContainer, @NonNull RecyclerView operationList,
      @NonNull TextView description, @NonNull TextView name) {
    this.rootView = rootView;
    this.image = image;
    this.operationContainer = operationContainer;
    this.operationList = operationList;
    this.description = description;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutletStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutletStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that parent only provides layout params; attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_outlet_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutletStoreBinding bind(@NonNull View rootView) {
    // Lookups go image, name, description, operation_container, operation_list, and only the first
    // missing one is reported. For example, with both description and operation_list absent, the
    // message names description.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.operation_container;
      LinearLayout operationContainer = ViewBindings.findChildViewById(rootView, id);
      if (operationContainer == null) {
        break missingId;
      }

      id = R.id.operation_list;
      RecyclerView operationList = ViewBindings.findChildViewById(rootView, id);
      if (operationList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all five lookups have passed.
      return new ItemOutletStoreBinding((LinearLayout) rootView, image, operationContainer,
          operationList, description, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

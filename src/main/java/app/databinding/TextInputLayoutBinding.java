/*
 * Binds text_input_layout: bind looks up a label TextView, a LinearLayout container, an EditText
 * and an ImageView by id, all required, and stores them with the LinearLayout root, while inflate
 * only creates the tree from the resource and delegates to bind. The binding sets no text, hint or
 * drawable; callers do that through the public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitec.donki.R;

/**
 * Binding of res/layout/text_input_layout.xml.
 * Each field is a required view: bind throws if one is absent.
 */
public final class TextInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLabel;

  /**
   * Not the root: container is a separate child LinearLayout found under the id container, whereas
   * getRoot returns the outer LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText edt;

  @NonNull
  public final ImageView imgDrawable;

  private TextInputLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLabel,
      @NonNull LinearLayout container, @NonNull EditText edt, @NonNull ImageView imgDrawable) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.container = container;
    this.edt = edt;
    this.imgDrawable = imgDrawable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root takes its layout params from parent; attached below
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.text_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id still holds the id looked up last, which the message below names.
    missingId: {
      // Lookup order is tv_label, container, edt, img_drawable, so a layout lacking both edt and
      // img_drawable reports edt.
      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.container;
      // The generic lookup casts to LinearLayout at this assignment; a container of another view
      // type throws ClassCastException, not the missing-view exception.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edt;
      EditText edt = ViewBindings.findChildViewById(rootView, id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.img_drawable;
      ImageView imgDrawable = ViewBindings.findChildViewById(rootView, id);
      if (imgDrawable == null) {
        break missingId;
      }

      // The root and container are both LinearLayouts passed by position, so swapping them
      // compiles but makes getRoot return the inner container.
      return new TextInputLayoutBinding((LinearLayout) rootView, tvLabel, container, edt,
          imgDrawable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

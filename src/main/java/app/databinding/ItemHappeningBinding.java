/*
 * Binds the happening card layout's LinearLayout root to two ImageViews and a name TextView.
 * inflate builds the tree and hands the root to bind. bind finds image_placeholder,
 * image_happening and text_happening_name in that order and throws at the first absent one, naming
 * its id.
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
 * Happening card.
 */
public final class ItemHappeningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageHappening;

  @NonNull
  public final ImageView imagePlaceholder;

  @NonNull
  public final TextView textHappeningName;

  /**
   * imageHappening and imagePlaceholder are both ImageViews, and bind finds them in the reverse of
   * this order. The call must pass each local in its own position; a swap would still compile.
   */
  private ItemHappeningBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageHappening,
      @NonNull ImageView imagePlaceholder, @NonNull TextView textHappeningName) {
    this.rootView = rootView;
    this.imageHappening = imageHappening;
    this.imagePlaceholder = imagePlaceholder;
    this.textHappeningName = textHappeningName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHappeningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHappeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_happening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHappeningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_placeholder;
      ImageView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = R.id.image_happening;
      ImageView imageHappening = ViewBindings.findChildViewById(rootView, id);
      if (imageHappening == null) {
        break missingId;
      }

      id = R.id.text_happening_name;
      TextView textHappeningName = ViewBindings.findChildViewById(rootView, id);
      if (textHappeningName == null) {
        break missingId;
      }

      // Reached only when all three views exist. The root must be a LinearLayout for the cast to
      // succeed.
      return new ItemHappeningBinding((LinearLayout) rootView, imageHappening, imagePlaceholder,
          textHappeningName);
    }
    // For example, a card with both images but no text_happening_name reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated banner media layout and keeps four of its views as final fields: two
 * FrameLayouts, a WebView and an ImageView. The inflate overloads create the tree from the layout
 * resource and pass its root to bind, which finds each id in a set order. A binding is built only
 * when all four ids resolve and the root is a FrameLayout. Otherwise bind throws before any
 * instance exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitec.donki.R;

/**
 * Binding of res/layout/fragment_banner_media.xml.
 * Each field is a required view: bind throws if one is absent.
 */
public final class FragmentBannerMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final WebView webView;

  @NonNull
  public final FrameLayout imageParent;

  @NonNull
  public final ImageView imageView;

  private FragmentBannerMediaBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull WebView webView, @NonNull FrameLayout imageParent, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.container = container;
    this.webView = webView;
    this.imageParent = imageParent;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannerMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root. Adding it to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root takes its layout params from parent; attached below
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_banner_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannerMediaBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id still holds the id looked up last, which the message below names.
    missingId: {
      id = R.id.container;
      // The target class comes from this variable's type. A view with this id that is not a
      // FrameLayout throws ClassCastException here instead of reaching the missing-id path.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.image_parent;
      FrameLayout imageParent = ViewBindings.findChildViewById(rootView, id);
      if (imageParent == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root, or it throws ClassCastException.
      return new FragmentBannerMediaBinding((FrameLayout) rootView, container, webView, imageParent,
          imageView);
    }
    // Example: container and web_view are found, but image_parent is not. Then id is
    // R.id.image_parent, the message names id/image_parent, and image_view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated banner detail layout and keeps its five views as final fields, so callers
 * reach them without doing their own lookups. Both inflate overloads build the tree from the
 * layout resource and hand its root to bind. bind can also wrap a tree that was inflated
 * elsewhere. bind looks up each id in a fixed order and throws at the first miss, so a binding
 * that gets built never holds a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitec.donki.R;

/**
 * Binding of res/layout/fragment_banner_detail.xml.
 * Each field is a required view: bind throws if one is absent.
 */
public final class FragmentBannerDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View closeButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView date;

  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView description;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   */
  private FragmentBannerDetailBinding(@NonNull LinearLayout rootView, @NonNull View closeButton,
      @NonNull TextView title, @NonNull TextView date, @NonNull WebView webView,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.title = title;
    this.date = date;
    this.webView = webView;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built with no parent, so it gets no layout params from one until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root takes its layout params from parent; attached below
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_banner_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannerDetailBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id still holds the id looked up last, which the message below names.
    missingId: {
      id = R.id.close_button;
      // findChildViewById is generic, so the local variable's type sets the cast. A view with this
      // id but of another class fails with ClassCastException, not with the missing-view message.
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a LinearLayout, even though every
      // id was found.
      return new FragmentBannerDetailBinding((LinearLayout) rootView, closeButton, title, date,
          webView, description);
    }
    // Example: close_button and title are present but date is absent. Here id is R.id.date, and
    // the message ends in that id's name, of the form package:id/date. web_view and description
    // are never checked, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

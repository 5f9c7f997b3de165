/*
 * Binds simple_layout, whose ConstraintLayout root holds two sections: bind casts the root, finds
 * the layout_member and layout_guest views by id, and wraps each in its own nested binding, so
 * code reaches their children through layoutMember and layoutGuest. inflate only creates the view
 * tree from the resource and delegates to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitec.donki.R;

/**
 * Binding of res/layout/simple_layout.xml.
 * Each field is a required view: bind throws if one is absent.
 */
public final class SimpleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clRoot is the root view itself, so clRoot and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LayoutProfileMemberBinding layoutMember;

  @NonNull
  public final LayoutProfileGuestBinding layoutGuest;

  private SimpleLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull LayoutProfileMemberBinding layoutMember,
      @NonNull LayoutProfileGuestBinding layoutGuest) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.layoutMember = layoutMember;
    this.layoutGuest = layoutGuest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root takes its layout params from parent; attached below
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.simple_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id still holds the id looked up last, which the message below names.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view exception.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.layout_member;
      View layoutMember = ViewBindings.findChildViewById(rootView, id);
      if (layoutMember == null) {
        break missingId;
      }
      // The member binding is created before layout_guest is looked up. If layout_guest then turns
      // out to be missing, this binding is dropped and the exception names layout_guest.
      LayoutProfileMemberBinding binding_layoutMember =
          LayoutProfileMemberBinding.bind(layoutMember);

      id = R.id.layout_guest;
      View layoutGuest = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuest == null) {
        break missingId;
      }
      LayoutProfileGuestBinding binding_layoutGuest = LayoutProfileGuestBinding.bind(layoutGuest);

      return new SimpleLayoutBinding((ConstraintLayout) rootView, clRoot, binding_layoutMember,
          binding_layoutGuest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

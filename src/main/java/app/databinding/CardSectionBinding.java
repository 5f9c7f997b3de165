/*
 * Binds the card_section layout, whose four sections are included layouts with their own bindings.
 * bind finds each include's root view by id and binds it at once with the matching class, in the
 * order header, body, summary, footer. A failure inside a section's bind therefore surfaces before
 * later sections are searched. The result keeps the four nested bindings and the ConstraintLayout
 * root.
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
 * Membership home: the guest header, the member body and two notice bars (summary: offline,
 * footer: urgent banner), each an included layout.
 */
public final class CardSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * footerSection and summarySection share the CardNoticeBinding type but wrap different views,
   * footer_section and summary_section.
   */
  @NonNull
  public final CardNoticeBinding footerSection;

  @NonNull
  public final CardNoticeBinding summarySection;

  @NonNull
  public final CardSectionBodyBinding bodySection;

  @NonNull
  public final CardSectionHeaderBinding headerSection;

  /**
   * The same object as rootView, because bind passes the cast root for both. clRoot and getRoot
   * therefore return one view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * footerSection and summarySection have the same type, so swapping their arguments would compile
   * and silently exchange the two notices.
   */
  private CardSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardNoticeBinding footerSection, @NonNull CardNoticeBinding summarySection,
      @NonNull CardSectionBodyBinding bodySection, @NonNull CardSectionHeaderBinding headerSection,
      @NonNull ConstraintLayout clRoot) {
    this.rootView = rootView;
    this.footerSection = footerSection;
    this.summarySection = summarySection;
    this.bodySection = bodySection;
    this.headerSection = headerSection;
    this.clRoot = clRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_section;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // Whatever this nested bind throws propagates straight out of this method, before
      // body_section is searched.
      CardSectionHeaderBinding binding_headerSection = CardSectionHeaderBinding.bind(headerSection);

      id = R.id.body_section;
      View bodySection = ViewBindings.findChildViewById(rootView, id);
      if (bodySection == null) {
        break missingId;
      }
      CardSectionBodyBinding binding_bodySection = CardSectionBodyBinding.bind(bodySection);

      id = R.id.summary_section;
      View summarySection = ViewBindings.findChildViewById(rootView, id);
      if (summarySection == null) {
        break missingId;
      }
      CardNoticeBinding binding_summarySection = CardNoticeBinding.bind(summarySection);

      id = R.id.footer_section;
      View footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }
      CardNoticeBinding binding_footerSection = CardNoticeBinding.bind(footerSection);

      // The root is cast twice, once for the private root and once for clRoot. A root of another
      // class throws ClassCastException at the first cast.
      return new CardSectionBinding((ConstraintLayout) rootView, binding_footerSection,
          binding_summarySection, binding_bodySection, binding_headerSection,
          (ConstraintLayout) rootView);
    }
    // Reached only when a section's own root view is absent. For example, without body_section the
    // message names body_section, since header_section was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

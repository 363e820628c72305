/*
 * Gives typed access to a page layout rooted at a LayerView. It holds header and footer
 * PageDescriptionView views, an image, a ButtonListView, two Button views and three Guideline
 * views. inflate builds LayoutIds.buttonListPage and passes the root to bind, and bind can also be
 * called on a root that is already inflated. bind checks nine child ids in a fixed order and
 * builds the binding only if every one resolves; otherwise it throws a NullPointerException naming
 * the first id not found.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.res.ids.LayoutIds;
import app.res.ids.ResourceIds;
import ge.bog.designsystem.components.buttonlist.ButtonListView;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;

public final class ButtonListPageBinding implements ViewBinding {
  @NonNull
  private final LayerView root;

  @NonNull
  public final PageDescriptionView headerDescription;

  /**
   * Looked up under ResourceIds.startGuideline, so the field name and the id name differ, and the
   * layout must keep that id.
   */
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final PageDescriptionView footerDescription;

  /**
   * Looked up under ResourceIds.endGuideline rather than an id named for the bottom.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final ButtonListView buttonList;

  @NonNull
  public final Button secondaryButton;

  private ButtonListPageBinding(@NonNull LayerView root,
      @NonNull PageDescriptionView headerDescription, @NonNull Guideline topGuideline,
      @NonNull Button primaryButton, @NonNull PageDescriptionView footerDescription,
      @NonNull Guideline bottomGuideline, @NonNull AppCompatImageView image,
      @NonNull Guideline middleGuideline, @NonNull ButtonListView buttonList,
      @NonNull Button secondaryButton) {
    this.root = root;
    this.headerDescription = headerDescription;
    this.topGuideline = topGuideline;
    this.primaryButton = primaryButton;
    this.footerDescription = footerDescription;
    this.bottomGuideline = bottomGuideline;
    this.image = image;
    this.middleGuideline = middleGuideline;
    this.buttonList = buttonList;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LayerView getRoot() {
    return root;
  }

  @NonNull
  public static ButtonListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the inflated root and not the parent.
    // Attaching is left to the check below.
    View root = inflater.inflate(LayoutIds.buttonListPage, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers passing true must also
    // pass a real ViewGroup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonListPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // findViewById matches the root itself and searches all its descendants, so an id found at any
    // depth passes the check. After a break, id still holds the id of the lookup that failed.
    missingId: {
      id = ResourceIds.pageHeaderDescription;
      PageDescriptionView headerDescription = (PageDescriptionView) rootView.findViewById(id);
      if (headerDescription == null) {
        break missingId;
      }

      id = ResourceIds.startGuideline;
      Guideline topGuideline = (Guideline) rootView.findViewById(id);
      if (topGuideline == null) {
        break missingId;
      }

      id = ResourceIds.pagePrimaryButton;
      Button primaryButton = (Button) rootView.findViewById(id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.pageFooterDescription;
      PageDescriptionView footerDescription = (PageDescriptionView) rootView.findViewById(id);
      if (footerDescription == null) {
        break missingId;
      }

      id = ResourceIds.endGuideline;
      Guideline bottomGuideline = (Guideline) rootView.findViewById(id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = ResourceIds.pageImage;
      AppCompatImageView image = (AppCompatImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.middleGuideline;
      Guideline middleGuideline = (Guideline) rootView.findViewById(id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = ResourceIds.pageButtonList;
      ButtonListView buttonList = (ButtonListView) rootView.findViewById(id);
      if (buttonList == null) {
        break missingId;
      }

      id = ResourceIds.pageSecondaryButton;
      Button secondaryButton = (Button) rootView.findViewById(id);
      if (secondaryButton == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null. A view of the wrong class under a
      // correct id throws ClassCastException at its cast instead of producing the missing-view
      // error.
      return new ButtonListPageBinding((LayerView) rootView, headerDescription, topGuideline,
          primaryButton, footerDescription, bottomGuideline, image, middleGuideline, buttonList,
          secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the page_description_button layout, whose root is itself a PageDescriptionView containing
 * an action button. bind reuses the root as the description and only searches for action_button,
 * throwing with its resource name if it is absent. inflate creates the layout detached, optionally
 * attaches it, and binds it.
 */
package app.ui.shimmer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;
import ge.bog.shared.SharedIds;
import ge.bog.shared.SharedLayouts;

public final class PageDescriptionButtonBinding implements ViewBinding {
  @NonNull
  private final PageDescriptionView rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final PageDescriptionView description;

  private PageDescriptionButtonBinding(@NonNull PageDescriptionView rootView,
      @NonNull Button actionButton, @NonNull PageDescriptionView description) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.description = description;
  }

  @Override
  @NonNull
  public PageDescriptionView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDescriptionButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root doubles as the description. This cast runs before any lookup, so a root that is
      // not a PageDescriptionView fails with ClassCastException rather than a missing-id message.
      PageDescriptionView description = (PageDescriptionView) rootView;

      id = SharedIds.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // description and getRoot() return the same object.
      return new PageDescriptionButtonBinding((PageDescriptionView) rootView, actionButton,
          description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PageDescriptionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params.
    View root = inflater.inflate(SharedLayouts.page_description_button, parent, false);
    // attachToParent set to true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

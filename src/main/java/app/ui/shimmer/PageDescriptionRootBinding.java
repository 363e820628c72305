/*
 * Binds an already inflated PageDescriptionView root and its action button, exposing the root a
 * second time as description. There is no inflate.
 */
package app.ui.shimmer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;
import ge.bog.shared.SharedIds;

public final class PageDescriptionRootBinding implements ViewBinding {
  @NonNull
  private final PageDescriptionView rootView;

  @NonNull
  public final PageDescriptionView description;

  @NonNull
  public final Button actionButton;

  private PageDescriptionRootBinding(@NonNull PageDescriptionView rootView,
      @NonNull PageDescriptionView description, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.description = description;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public PageDescriptionView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDescriptionRootBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before the lookup, so a root of another type throws ClassCastException
      // before action_button is checked.
      PageDescriptionView description = (PageDescriptionView) rootView;

      // action_button is the only required child, so it is the only id the error can name.
      id = SharedIds.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // description is the root itself, passed alongside actionButton, which was found beneath it.
      return new PageDescriptionRootBinding((PageDescriptionView) rootView, description,
          actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

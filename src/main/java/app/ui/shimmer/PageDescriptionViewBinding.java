/*
 * Binds a PageDescriptionView root that contains a Button found by id; the root also serves as the
 * description field. There is only bind, and other bindings here call it on an included view, so a
 * failure in this method surfaces through their bind methods.
 */
package app.ui.shimmer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;

import ge.bog.shared.SharedIds;

public final class PageDescriptionViewBinding implements ViewBinding {
  private final PageDescriptionView rootView;

  public final Button actionButton;

  public final PageDescriptionView description;

  private PageDescriptionViewBinding(PageDescriptionView rootView, PageDescriptionView description,
      Button actionButton) {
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
  public static PageDescriptionViewBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    missingId: {
      // The cast happens before id is assigned, so a wrong root type throws ClassCastException
      // rather than reaching the missing-id message, which needs id to be set.
      PageDescriptionView description = (PageDescriptionView) rootView;

      id = SharedIds.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new PageDescriptionViewBinding((PageDescriptionView) rootView, description, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

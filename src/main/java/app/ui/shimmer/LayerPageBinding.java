/*
 * Binds an already inflated view whose root is a LayerView holding a page description and an
 * action button. It offers bind only, so callers inflate the layout themselves.
 */
package app.ui.shimmer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;
import ge.bog.shared.SharedIds;

public final class LayerPageBinding implements ViewBinding {
  @NonNull
  private final LayerView rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final PageDescriptionView description;

  private LayerPageBinding(@NonNull LayerView rootView, @NonNull Button actionButton,
      @NonNull PageDescriptionView description) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.description = description;
  }

  @Override
  @NonNull
  public LayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // description is checked first, so when both children are absent the thrown message names
      // description.
      id = SharedIds.description;
      PageDescriptionView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = SharedIds.action_button;
      // action_button is a different id from the fixed_action_button and row_button ids that other
      // bindings here look up.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The constructor takes actionButton before description, the reverse of lookup order.
      return new LayerPageBinding((LayerView) rootView, actionButton, description);
    }
    // Reached only via break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

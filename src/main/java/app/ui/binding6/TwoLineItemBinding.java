/*
 * Binds a list item layout whose root is a ListItem containing a two-line text item with id
 * toast_favorite_busy_shimmer. bind resolves that single child or throws with its resource name,
 * and inflate creates the view, attaches it only on request, and delegates to bind.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIdGroupFive;
import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.TwoLineTextItem;

public final class TwoLineItemBinding implements ViewBinding {
  @NonNull
  private final ListItem rootView;

  /**
   * Filled from the view with id toast_favorite_busy_shimmer.
   */
  @NonNull
  public final TwoLineTextItem toastFavoriteBusyShimmer;

  private TwoLineItemBinding(@NonNull ListItem rootView,
      @NonNull TwoLineTextItem toastFavoriteBusyShimmer) {
    this.rootView = rootView;
    this.toastFavoriteBusyShimmer = toastFavoriteBusyShimmer;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLineItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = ResourceIdGroupFive.toast_favorite_busy_shimmer;
      // A view with this id but another class throws ClassCastException at this assignment rather
      // than the missing-view error.
      TwoLineTextItem toastFavoriteBusyShimmer = ViewBindings.findChildViewById(rootView, id);
      if (toastFavoriteBusyShimmer == null) {
        break missingId;
      }

      // A root that is not a ListItem throws ClassCastException at this cast.
      return new TwoLineItemBinding((ListItem) rootView, toastFavoriteBusyShimmer);
    }
    // Only one id is looked up, so every failure message names toast_favorite_busy_shimmer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TwoLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand when asked; a true flag needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.two_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

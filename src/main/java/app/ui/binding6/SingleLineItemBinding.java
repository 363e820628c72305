/*
 * Binds a list item layout whose root is a ListItem containing a single-line text item with id
 * list_item_text. bind finds that one child or throws with its resource name, and inflate creates
 * the view, attaches it only on request, and delegates to bind.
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
import ge.bog.designsystem.components.list.SingleLineTextItem;

public final class SingleLineItemBinding implements ViewBinding {
  @NonNull
  private final ListItem rootView;

  /**
   * Filled from the view with id list_item_text.
   */
  @NonNull
  public final SingleLineTextItem toastFavoriteShimmer;

  private SingleLineItemBinding(@NonNull ListItem rootView,
      @NonNull SingleLineTextItem toastFavoriteShimmer) {
    this.rootView = rootView;
    this.toastFavoriteShimmer = toastFavoriteShimmer;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLineItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = ResourceIdGroupFive.list_item_text;
      // The same id is read as a TwoLineTextItem by TwoLineListItemBinding, so here the layout
      // must supply a SingleLineTextItem or the assignment throws ClassCastException.
      SingleLineTextItem toastFavoriteShimmer = ViewBindings.findChildViewById(rootView, id);
      if (toastFavoriteShimmer == null) {
        break missingId;
      }

      // A root that is not a ListItem throws ClassCastException at this cast.
      return new SingleLineItemBinding((ListItem) rootView, toastFavoriteShimmer);
    }
    // Reached only when list_item_text is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SingleLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.single_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

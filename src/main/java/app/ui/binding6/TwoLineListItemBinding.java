/*
 * Binds a ListItem-rooted layout whose child with id list_item_text is a two-line text item. bind
 * finds that child or throws with its resource name, and inflate creates the view, attaches it
 * only on request, and delegates to bind.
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

public final class TwoLineListItemBinding implements ViewBinding {
  @NonNull
  private final ListItem rootView;

  /**
   * Filled from the view with id list_item_text.
   */
  @NonNull
  public final TwoLineTextItem tollLabel;

  private TwoLineListItemBinding(@NonNull ListItem rootView, @NonNull TwoLineTextItem tollLabel) {
    this.rootView = rootView;
    this.tollLabel = tollLabel;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLineListItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = ResourceIdGroupFive.list_item_text;
      // SingleLineItemBinding reads the same id as a SingleLineTextItem, so this layout must
      // supply a TwoLineTextItem or the assignment throws ClassCastException.
      TwoLineTextItem tollLabel = ViewBindings.findChildViewById(rootView, id);
      if (tollLabel == null) {
        break missingId;
      }

      // A root that is not a ListItem throws ClassCastException at this cast.
      return new TwoLineListItemBinding((ListItem) rootView, tollLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TwoLineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only when asked, and then parent must not be null.
    View root = inflater.inflate(LayoutIds.two_line_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

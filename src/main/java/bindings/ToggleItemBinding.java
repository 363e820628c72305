/*
 * Typed holder for the toggleItem layout: a ListItem root with a single-line text item and a
 * toggle. inflate hands the new view to bind, which finds the text item and then the toggle by id.
 * It throws a NullPointerException naming the first one absent.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.SingleLineTextItem;
import ge.bog.designsystem.components.toggle.ToggleView;

import app.deeplink.LayoutIds;
import app.deeplink.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToggleItemBinding implements ViewBinding {
  @NonNull
  private final ListItem root;

  @NonNull
  public final SingleLineTextItem textItem;

  @NonNull
  public final ToggleView toggle;

  private ToggleItemBinding(@NonNull ListItem root, @NonNull SingleLineTextItem textItem,
      @NonNull ToggleView toggle) {
    this.root = root;
    this.textItem = textItem;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return root;
  }

  @NonNull
  public static ToggleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the ListItem, not the parent, reaches bind; parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(LayoutIds.toggleItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The text item is looked up before the toggle; with both missing, only toggleText is named.
    missingId: {
      id = ViewIds.toggleText;
      SingleLineTextItem textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      id = ViewIds.toggle;
      ToggleView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The root cast requires a ListItem.
      return new ToggleItemBinding((ListItem) rootView, textItem, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

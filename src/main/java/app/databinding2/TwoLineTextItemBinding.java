/*
 * Gives typed access to the TwoLineTextItem inside a ListItem root built from the twoLineTextItem
 * layout. inflate creates and optionally attaches the root, then bind searches for the text item
 * by resource ID and casts the root.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.TwoLineTextItem;

import resources.Ids;
import resources.Layouts;

public final class TwoLineTextItemBinding implements ViewBinding {
  @NonNull
  private final ListItem rootView;

  /**
   * Found by Ids.textItem under the root; a returned binding always has it set.
   */
  @NonNull
  public final TwoLineTextItem textItem;

  private TwoLineTextItemBinding(@NonNull ListItem rootView, @NonNull TwoLineTextItem textItem) {
    this.rootView = rootView;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLineTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.twoLineTextItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoLineTextItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block through the break means the lookup failed; id then equals Ids.textItem,
    // and the code after the block throws with its resource name.
    missingId: {
      id = Ids.textItem;
      TwoLineTextItem textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      return new TwoLineTextItemBinding((ListItem) rootView, textItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the action sheet layout so callers need not look views up by ID
 * themselves. inflate builds the tree from LayoutIds.actionSheet, adds it to a parent if asked,
 * and passes the root to bind. bind finds the title, layer, list and text views and wraps them,
 * with the root, in one immutable holder. Callers then read the public final fields or getRoot(),
 * and instances share no state.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.res.ids.LayoutIds;
import app.res.ids.ResourceIds;
import ge.bog.designsystem.components.actionsheet.ActionSheetTitle;
import ge.bog.designsystem.components.layersandshadows.LayerView;

public final class ActionSheetBinding implements ViewBinding {
  /**
   * Set from the view handed to bind, which is cast to LayerView, so binding a layout whose root
   * is another type throws ClassCastException.
   */
  @NonNull
  private final LayerView rootView;

  @NonNull
  public final ActionSheetTitle title;

  @NonNull
  public final LayerView layer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView text;

  private ActionSheetBinding(@NonNull final LayerView rootView,
      @NonNull final ActionSheetTitle title, @NonNull final LayerView layer,
      @NonNull final RecyclerView recyclerView, @NonNull final AppCompatTextView text) {
    this.rootView = rootView;
    this.title = title;
    this.layer = layer;
    this.recyclerView = recyclerView;
    this.text = text;
  }

  @Override
  @NonNull
  public LayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, while attachToRoot is false so
    // the inflater does not add the root itself.
    final View root = inflater.inflate(LayoutIds.actionSheet, parent, false);
    if (attachToParent) {
      // parent is marked nullable, yet it must be non-null whenever attachToParent is true,
      // because addView is called on it here.
      parent.addView(root);
    }
    return ActionSheetBinding.bind(root);
  }

  @NonNull
  public static ActionSheetBinding bind(@NonNull final View rootView) {
    // Each required view is looked up in order; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID of the view
      // that was not found.
      id = ResourceIds.header;
      ActionSheetTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.sheetLayer;
      LayerView layer = rootView.findViewById(id);
      if (layer == null) {
        break missingId;
      }

      id = ResourceIds.itemsRecycler;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.sheetText;
      AppCompatTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ActionSheetBinding((LayerView) rootView, title, layer, recyclerView, text);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // message; an unknown ID makes this call throw instead.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the single-line item layout by inflating its views directly into the caller's parent and
 * treating that parent as the root. bind requires one child, the single-line text item, and throws
 * an exception naming it when it is absent.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import ge.bog.designsystem.components.list.SingleLineTextItem;

public final class SingleLineItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SingleLineTextItem itemView;

  private SingleLineItemBinding(@NonNull View rootView, @NonNull SingleLineTextItem itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This runtime check backs the annotation, so a null parent fails with the message "parent"
    // before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so the item becomes a child of
    // parent, and bind searches there.
    inflater.inflate(LayoutIds.single_line_item, parent);
    return bind(parent);
  }

  @NonNull
  public static SingleLineItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.single_line_text_item;
      // A view with this id of another class throws ClassCastException here rather than being
      // reported as missing.
      SingleLineTextItem itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      // The root is stored uncast, so any View passed to bind may serve as the root.
      return new SingleLineItemBinding(rootView, itemView);
    }
    // Names the missing item by resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

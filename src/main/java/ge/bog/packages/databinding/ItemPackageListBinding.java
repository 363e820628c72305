/*
 * Binds the item_package_list layout: bind finds icon and iconLayerView under the root, then casts
 * the root to a ListItem with TextListItem as its second type argument. inflate creates the layout
 * and passes its root to bind; the constructor only stores the three views.
 */
package ge.bog.packages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.businessbank.R;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.TextListItem;

/**
 * Binding for a package startup-benefit row: a list item with an icon in a layer on its left.
 */
public final class ItemPackageListBinding implements ViewBinding {
  private final ListItem<View, TextListItem, View, View> rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LayerView iconLayerView;

  private ItemPackageListBinding(@NonNull ListItem<View, TextListItem, View, View> rootView, @NonNull ImageView icon, @NonNull LayerView iconLayerView) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconLayerView = iconLayerView;
  }

  @Override
  @NonNull
  public ListItem<View, TextListItem, View, View> getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; when attachToParent is
    // true the root is added here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_package_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemPackageListBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    // Each lookup first stores its id, so the id left after a break is the first missing view;
    // e.g. a layout without icon reports icon even if iconLayerView is also absent.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconLayerView;
      LayerView iconLayerView = ViewBindings.findChildViewById(rootView, id);
      if (iconLayerView == null) {
        break missingId;
      }

      // Type arguments are erased at runtime, so this cast checks only that the root is a
      // ListItem; that is why bind suppresses unchecked warnings.
      return new ItemPackageListBinding((ListItem<View, TextListItem, View, View>) rootView, icon, iconLayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

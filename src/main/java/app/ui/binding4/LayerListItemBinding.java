/*
 * Binds a ListItem row from layer_list_item that holds a LayerView, an image and a two-line text
 * item. inflate builds the row and passes it to bind. bind finds the three children in the fixed
 * order layerView, imageView, textItem and stops at the first one that is missing.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.R;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.TwoLineTextItem;

public final class LayerListItemBinding implements ViewBinding {
  @NonNull
  private final ListItem rootView;

  @NonNull
  public final LayerView layerView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TwoLineTextItem textItem;

  private LayerListItemBinding(@NonNull ListItem rootView, @NonNull LayerView layerView,
      @NonNull AppCompatImageView imageView, @NonNull TwoLineTextItem textItem) {
    this.rootView = rootView;
    this.layerView = layerView;
    this.imageView = imageView;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is false, the returned root is detached, and parent only guides its layout
   * params.
   */
  @NonNull
  public static LayerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Each lookup overwrites id before it runs, so after a break id names the child that failed.
    // For example, if layerView and imageView are found and textItem is absent, the error carries
    // textItem's resource name.
    missingId: {
      id = R.id.layerView;
      LayerView layerView = ViewBindings.findChildViewById(rootView, id);
      if (layerView == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textItem;
      TwoLineTextItem textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      // Every field is final and set once here; the binding keeps no other state.
      return new LayerListItemBinding((ListItem) rootView, layerView, imageView, textItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed holder for the imageTextItem layout, a ListItem root with an icon, a layer and a title.
 * inflate hands the new view to bind, which looks up the three children in that order and builds
 * the holder only if each is found. Otherwise the first missing one is named in a
 * NullPointerException.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.list.ListItem;

import app.deeplink.LayoutIds;
import app.deeplink.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextItemBinding implements ViewBinding {
  @NonNull
  private final ListItem root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LayerView layer;

  @NonNull
  public final AppCompatTextView title;

  private ImageTextItemBinding(@NonNull ListItem root, @NonNull AppCompatImageView icon,
      @NonNull LayerView layer, @NonNull AppCompatTextView title) {
    this.root = root;
    this.icon = icon;
    this.layer = layer;
    this.title = title;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return root;
  }

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the ListItem itself; attaching, if requested, happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.imageTextItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With the icon present and the layer missing, id is left at ViewIds.imageLayer and the title
    // is never looked up.
    missingId: {
      id = ViewIds.imageIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.imageLayer;
      LayerView layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = ViewIds.imageTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ListItem; otherwise the cast throws ClassCastException after all
      // lookups succeed.
      return new ImageTextItemBinding((ListItem) rootView, icon, layer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

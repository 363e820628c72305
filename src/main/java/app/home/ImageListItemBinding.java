/*
 * Gives typed access to the image, layer and single-line text item of a list row built from
 * LayoutIds.imageListItem. inflate creates the row and delegates to bind, which looks up the three
 * children in order: image, then layer, then text. The first lookup that returns null stops the
 * search. The exception then names that view's id, so only one missing view is reported even if
 * several are absent.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.SingleLineTextItem;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ImageListItemBinding implements ViewBinding {
  @NonNull
  private final ListItem rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LayerView layer;

  @NonNull
  public final SingleLineTextItem text;

  private ImageListItemBinding(@NonNull ListItem rootView, @NonNull AppCompatImageView image,
      @NonNull LayerView layer, @NonNull SingleLineTextItem text) {
    this.rootView = rootView;
    this.image = image;
    this.layer = layer;
    this.text = text;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attachment is done separately by addView and
    // only when attachToParent is true; in that case parent must not be null.
    View root = inflater.inflate(LayoutIds.imageListItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageListItemBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, which is how the code after the labelled
    // block knows which view was not found.
    int id;
    missingId: {
      id = ViewIds.itemImage;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.itemLayer;
      LayerView layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = ViewIds.itemText;
      SingleLineTextItem text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to ListItem only on success, so a root of the wrong type throws
      // ClassCastException after the child lookups.
      return new ImageListItemBinding((ListItem) rootView, image, layer, text);
    }
    // The numeric id is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

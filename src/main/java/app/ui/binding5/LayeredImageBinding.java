/*
 * Binds the layered image layout, whose ConstraintLayout root also serves as its content layout,
 * with a layer, an icon and a title inside. inflate creates a detached root, attaches it only on
 * request, and binds it. bind checks the layer before casting the root, then finds the icon and
 * the title.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import ge.bog.designsystem.components.layersandshadows.LayerView;

public final class LayeredImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayerView layerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  private LayeredImageBinding(@NonNull ConstraintLayout rootView, @NonNull LayerView layerView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.layerView = layerView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayeredImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the layout's root, which bind then searches.
    View root = inflater.inflate(LayoutIds.layered_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayeredImageBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The layer is the first lookup and runs before the root cast, so a missing layer is
      // reported even if the root has the wrong class.
      id = ViewIds.layered_image_layer;
      LayerView layerView = ViewBindings.findChildViewById(rootView, id);
      if (layerView == null) {
        break missingId;
      }

      // Once the layer is found, this cast throws ClassCastException for a non-ConstraintLayout
      // root before the icon and title are checked; contentLayout is the root itself, not a child.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.layered_image_icon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The title is searched last; a null here still breaks out with id naming it.
      id = ViewIds.layered_image_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object as contentLayout, so getRoot() and
      // contentLayout return one view.
      return new LayeredImageBinding((ConstraintLayout) rootView, layerView, contentLayout,
          iconImage, titleText);
    }
    // Builds the message from the id the failing lookup left behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout with a LinearLayout root containing a title, a subtitle, a LayerView and an icon
 * image. inflateWithParent inflates the layout detached, adds it to the parent if asked, and hands
 * the new root to bind, which looks up the four children and throws naming the first one missing.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.layersandshadows.LayerView;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class LayerImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final LayerView layer;

  @NonNull
  public final AppCompatImageView icon;

  private LayerImageBinding(
      @NonNull LinearLayout rootView,
      @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView subtitle,
      @NonNull LayerView layer,
      @NonNull AppCompatImageView icon
  ) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.layer = layer;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerImageBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot false here means the return value is the layout's own root; parent only
    // supplies layout params, and attaching is done below on request, which needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.layer_image, parent, false);

    if (attachToRoot) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static LayerImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Field names and ids differ here: the layer comes from icon_layer and the icon from
      // ds_icon, so match on the id when editing the layout.
      id = ViewIds.icon_layer;
      LayerView layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = ViewIds.ds_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view exception.
      return new LayerImageBinding((LinearLayout) rootView, title, subtitle, layer, icon);
    }

    // id is the lookup that failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

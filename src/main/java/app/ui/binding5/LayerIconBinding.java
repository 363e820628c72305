/*
 * Binds a layout whose root is itself a LayerView holding an icon, a badge icon and a label. bind
 * looks up the three children, then casts the root, which is exposed both through getRoot and
 * through the layer field.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import ge.bog.designsystem.components.layersandshadows.LayerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayerIconBinding implements ViewBinding {
  @NonNull
  private final LayerView rootView;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Same object as the root; no separate lookup is done for it.
   */
  @NonNull
  public final LayerView layer;

  @NonNull
  public final AppCompatTextView label;

  private LayerIconBinding(@NonNull LayerView rootView, @NonNull AppCompatImageView badgeIcon,
      @NonNull AppCompatImageView icon, @NonNull LayerView layer, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.icon = icon;
    this.layer = layer;
    this.label = label;
  }

  @Override
  @NonNull
  public LayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.layerIconImage;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.layerIconBadge;
      AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      // The root doubles as the layer, so a root that is not a LayerView throws ClassCastException
      // here, after both icons were found but before the label lookup.
      LayerView layer = (LayerView) rootView;

      id = ViewIds.layerIconLabel;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new LayerIconBinding((LayerView) rootView, badgeIcon, icon, layer, label);
    }
    // id still holds the last lookup, so the message names whichever of the three ids was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayerIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(LayoutIds.layerIcon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return LayerIconBinding.bind(root);
  }
}

/*
 * Binds the layered card layout, a ConstraintLayout root with a title, a subtitle, a trailing
 * image and a layer view. inflate creates a detached root, adds it to parent only when the flag is
 * true, and binds it. bind looks up the four children in order and casts the root last. A missing
 * child stops the lookups and is named in the thrown exception.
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

public final class LayeredCardBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LayerView layerView;

  private LayeredCardBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatImageView iconImage, @NonNull LayerView layerView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.layerView = layerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayeredCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Attach is forced false, so this returns the new root rather than parent; parent only
    // supplies its layout params unless the flag adds it.
    View root = inflater.inflate(LayoutIds.layered_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayeredCardBinding2 bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here with id still set, so the throw below can name the view.
    missingId: {
      id = ViewIds.layered_card_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.layered_card_subtitle;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The trailing_view id is also read by ListItemButtonBinding as a Button; here the view must
      // be an AppCompatImageView, or the assignment throws ClassCastException.
      id = ViewIds.trailing_view;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.layered_card_layer;
      // The layer view is the last child checked, so the constructor runs only when all four
      // lookups succeed.
      LayerView layerView = ViewBindings.findChildViewById(rootView, id);
      if (layerView == null) {
        break missingId;
      }

      // The root cast happens after every lookup, so a root that is not a ConstraintLayout is
      // reported as ClassCastException only when all children exist.
      return new LayeredCardBinding2((ConstraintLayout) rootView, titleText, subtitleText,
          iconImage, layerView);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

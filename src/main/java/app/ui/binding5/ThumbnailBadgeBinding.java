/*
 * Binds a ConstraintLayout root containing a ThumbnailIconBadgeView, a badge text, a badge image,
 * a LayerView and a VerifiedBadgeView. inflate creates the layout detached, optionally adds it to
 * parent, and passes the new root to bind. bind resolves the five children in order and casts the
 * root only after all are found. A missing child ends binding with a NullPointerException carrying
 * its id's resource name.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.thumbnailiconbadge.ThumbnailIconBadgeView;
import ge.bog.designsystem.components.verifiedbadge.VerifiedBadgeView;

public final class ThumbnailBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LayerView layer;

  /**
   * Filled from the badge_text id. image and layer likewise come from badge_image and badge_layer.
   */
  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final ThumbnailIconBadgeView thumbnail;

  @NonNull
  public final VerifiedBadgeView verifiedBadge;

  /**
   * Arguments follow lookup order (thumbnail, text, image, layer, verified badge), not the field
   * declaration order.
   */
  private ThumbnailBadgeBinding(@NonNull ConstraintLayout rootView, @NonNull ThumbnailIconBadgeView thumbnail,
      @NonNull AppCompatTextView text, @NonNull AppCompatImageView image, @NonNull LayerView layer,
      @NonNull VerifiedBadgeView verifiedBadge) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.text = text;
    this.image = image;
    this.layer = layer;
    this.verifiedBadge = verifiedBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layers_thumbnail_badge, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThumbnailBadgeBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // With thumbnail present but badge_text and badge_image absent, id is badge_text at the break,
    // so the message names badge_text.
    missingId: {
      id = ViewIds.thumbnail;
      ThumbnailIconBadgeView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ViewIds.badge_text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ViewIds.badge_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.badge_layer;
      LayerView layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = ViewIds.verified_badge;
      VerifiedBadgeView verifiedBadge = ViewBindings.findChildViewById(rootView, id);
      if (verifiedBadge == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ThumbnailBadgeBinding((ConstraintLayout) rootView, thumbnail, text, image, layer,
          verifiedBadge);
    }
    // Resolves the failing id to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

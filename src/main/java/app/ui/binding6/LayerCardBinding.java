/*
 * Binds the layer-card layout, whose root is a LayerView, to an inner FrameLayout and a medium
 * text image card. bind looks up the frame first and the card second, and throws with the first
 * missing ID's resource name. It casts the root only after both are found. inflate feeds the
 * inflated root into bind and attaches it to parent only on request.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.imagecard.MediumTextImageCardView;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIdGroupFive;

public final class LayerCardBinding implements ViewBinding {
  @NonNull
  private final LayerView rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final MediumTextImageCardView mediumCard;

  private LayerCardBinding(@NonNull LayerView rootView, @NonNull FrameLayout frameLayout,
      @NonNull MediumTextImageCardView mediumCard) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.mediumCard = mediumCard;
  }

  @Override
  @NonNull
  public LayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIdGroupFive.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.medium_card;
      MediumTextImageCardView mediumCard = ViewBindings.findChildViewById(rootView, id);
      if (mediumCard == null) {
        break missingId;
      }

      // A root that is not a LayerView makes this cast throw ClassCastException.
      return new LayerCardBinding((LayerView) rootView, frameLayout, mediumCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here gives the root parent-derived layout params even when it is not
    // attached.
    View root = inflater.inflate(LayoutIds.layer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

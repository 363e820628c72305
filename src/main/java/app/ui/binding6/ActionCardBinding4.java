/*
 * Wraps an already inflated layout whose root is a SkeletonLoaderView and exposes its
 * ActionCardView child as a typed field. There is no inflate method, so callers must pass in an
 * existing view. bind casts the root, looks up the card by id, and either returns the holder or
 * throws an error naming the missing id.
 */
package app.ui.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.actioncard.ActionCardView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;
import app.resources.ids.ResourceIdGroupFive;

public final class ActionCardBinding4 implements ViewBinding {
  @NonNull
  private final SkeletonLoaderView rootView;

  @NonNull
  public final ActionCardView actionCard;

  /**
   * This is the same object as rootView, because bind passes the one cast root for both
   * parameters, so skeleton and getRoot() return the same view.
   */
  @NonNull
  public final SkeletonLoaderView skeleton;

  private ActionCardBinding4(@NonNull SkeletonLoaderView rootView,
      @NonNull ActionCardView actionCard, @NonNull SkeletonLoaderView skeleton) {
    this.rootView = rootView;
    this.actionCard = actionCard;
    this.skeleton = skeleton;
  }

  @Override
  @NonNull
  public SkeletonLoaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionCardBinding4 bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with its id for the error below.
    missingId: {
      // The cast runs before the lookup, so a root of any other type throws ClassCastException
      // before the card is searched for.
      SkeletonLoaderView skeleton = (SkeletonLoaderView) rootView;

      id = ResourceIdGroupFive.actionCard;
      ActionCardView actionCard = ViewBindings.findChildViewById(rootView, id);
      if (actionCard == null) {
        break missingId;
      }

      return new ActionCardBinding4(skeleton, actionCard, skeleton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an existing SkeletonLoaderView root that contains a Button and a ThreeLineTextItem. There
 * is no inflate, so the caller supplies the view. bind finds the button then the item by id and
 * throws naming the first missing one; contentSkeleton is the root itself.
 */
package app.ui.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ids.ResourceIdGroupFive;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.list.ThreeLineTextItem;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

public final class SkeletonThreeLineBinding implements ViewBinding {
  @NonNull
  private final SkeletonLoaderView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final SkeletonLoaderView contentSkeleton;

  @NonNull
  public final ThreeLineTextItem threeLineItem;

  private SkeletonThreeLineBinding(@NonNull SkeletonLoaderView rootView, @NonNull Button button,
      @NonNull SkeletonLoaderView contentSkeleton, @NonNull ThreeLineTextItem threeLineItem) {
    this.rootView = rootView;
    this.button = button;
    this.contentSkeleton = contentSkeleton;
    this.threeLineItem = threeLineItem;
  }

  @Override
  @NonNull
  public SkeletonLoaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonThreeLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIdGroupFive.skeletonButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Cast from the root between the two lookups. A root that is not a SkeletonLoaderView fails
      // with ClassCastException after the button is found but before the item is searched.
      SkeletonLoaderView contentSkeleton = (SkeletonLoaderView) rootView;

      id = ResourceIdGroupFive.threeLineItem;
      ThreeLineTextItem threeLineItem = ViewBindings.findChildViewById(rootView, id);
      if (threeLineItem == null) {
        break missingId;
      }

      return new SkeletonThreeLineBinding((SkeletonLoaderView) rootView, button, contentSkeleton,
          threeLineItem);
    }
    // If the button exists but the item does not, id is ResourceIdGroupFive.threeLineItem here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

/*
 * Holds typed references to the input skeleton layout, whose root is a SkeletonLoaderView. inflate
 * builds the tree from LayoutIds.inputSkeleton and passes the root to bind. bind looks up two
 * inputs, casts the root, then looks up the button and the included page description, which it
 * wraps in PageDescriptionViewBinding. The first id not found becomes a NullPointerException that
 * names that resource.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.input.Input;
import ge.bog.shared.ui.widget.SkeletonLoaderView;
import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIdGroupFive;
import app.ui.shimmer.PageDescriptionViewBinding;

public final class InputSkeletonBinding implements ViewBinding {
  @NonNull
  private final SkeletonLoaderView rootView;

  @NonNull
  public final FixedButtonView button;

  @NonNull
  public final PageDescriptionViewBinding contentBinding;

  /**
   * Filled from the id upperInput.
   */
  @NonNull
  public final Input firstInput;

  /**
   * Filled from the id lowerInput.
   */
  @NonNull
  public final Input secondInput;

  /**
   * The same object as rootView, since bind passes the cast root for both parameters.
   */
  @NonNull
  public final SkeletonLoaderView skeleton;

  private InputSkeletonBinding(@NonNull SkeletonLoaderView rootView,
      @NonNull FixedButtonView button, @NonNull PageDescriptionViewBinding contentBinding,
      @NonNull Input firstInput, @NonNull Input secondInput,
      @NonNull SkeletonLoaderView skeleton) {
    this.rootView = rootView;
    this.button = button;
    this.contentBinding = contentBinding;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.skeleton = skeleton;
  }

  @Override
  @NonNull
  public SkeletonLoaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static InputSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached by hand only when attachToParent is true, so a
    // true flag requires a non-null parent.
    View root = inflater.inflate(LayoutIds.inputSkeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputSkeletonBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with its id for the error below.
    missingId: {
      id = ResourceIdGroupFive.upperInput;
      Input firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.lowerInput;
      Input secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a root of another type throws ClassCastException
      // before any missing button or contentBinding is reported, but only after both inputs are
      // found.
      SkeletonLoaderView skeleton = (SkeletonLoaderView) rootView;

      id = ResourceIdGroupFive.button;
      FixedButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.contentBinding;
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      // Wrapping the included view happens last, after all the other children have been found.
      PageDescriptionViewBinding binding_contentBinding = PageDescriptionViewBinding.bind(contentBinding);

      return new InputSkeletonBinding(skeleton, button, binding_contentBinding,
          firstInput, secondInput, skeleton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

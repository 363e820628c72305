/*
 * Holds typed references to the views of the form skeleton layout, whose root is a
 * SkeletonLoaderView. inflate builds the tree from LayoutIds.formSkeleton and hands the root to
 * bind. bind looks up eight children by id in its own order, which differs from the field order,
 * wraps the included layer page in a LayerPageBinding, and then builds the holder. The first
 * lookup that returns null ends the search and is reported as a NullPointerException that names
 * its resource.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.chips.ChipGroup;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.input.Input;
import ge.bog.shared.ui.widget.SkeletonLoaderView;
import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIdGroupFive;
import app.ui.shimmer.LayerPageBinding;

public final class FormSkeletonBinding implements ViewBinding {
  @NonNull
  private final SkeletonLoaderView rootView;

  /**
   * Filled from the id formButton.
   */
  @NonNull
  public final FixedButtonView button;

  /**
   * A nested LayerPageBinding wrapped around the child whose id is layerContentBinding.
   */
  @NonNull
  public final LayerPageBinding contentBinding;

  @NonNull
  public final ChipGroup firstChipsGroup;

  @NonNull
  public final Input firstDropdownInput;

  @NonNull
  public final Input firstDropdownInput2;

  /**
   * Looked up under the id formInput, not firstInput.
   */
  @NonNull
  public final Input firstInput;

  /**
   * Looked up under the id formSecondInput.
   */
  @NonNull
  public final Input secondInput;

  @NonNull
  public final Input secondDropdownInput;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final SkeletonLoaderView skeletonLoaderView;

  private FormSkeletonBinding(@NonNull SkeletonLoaderView rootView, @NonNull FixedButtonView button,
      @NonNull LayerPageBinding contentBinding, @NonNull ChipGroup firstChipsGroup,
      @NonNull Input firstDropdownInput, @NonNull Input firstDropdownInput2,
      @NonNull Input firstInput, @NonNull Input secondInput,
      @NonNull Input secondDropdownInput, @NonNull NestedScrollView scrollView,
      @NonNull SkeletonLoaderView skeletonLoaderView) {
    this.rootView = rootView;
    this.button = button;
    this.contentBinding = contentBinding;
    this.firstChipsGroup = firstChipsGroup;
    this.firstDropdownInput = firstDropdownInput;
    this.firstDropdownInput2 = firstDropdownInput2;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.secondDropdownInput = secondDropdownInput;
    this.scrollView = scrollView;
    this.skeletonLoaderView = skeletonLoaderView;
  }

  @Override
  @NonNull
  public SkeletonLoaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand only when attachToParent is true, so a true
    // flag requires a non-null parent.
    View root = inflater.inflate(LayoutIds.formSkeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormSkeletonBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with its id for the error below.
    missingId: {
      // Lookups run in this order: firstDropdownInput, firstDropdownInput2, formButton, formInput,
      // secondDropdownInput, firstChipsGroup, formSecondInput, layerContentBinding, scrollView.
      // When several views are absent, only the first one in this order is reported.
      id = ResourceIdGroupFive.firstDropdownInput;
      Input firstDropdownInput = ViewBindings.findChildViewById(rootView, id);
      if (firstDropdownInput == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.firstDropdownInput2;
      Input firstDropdownInput2 = ViewBindings.findChildViewById(rootView, id);
      if (firstDropdownInput2 == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.formButton;
      FixedButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.formInput;
      Input firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.secondDropdownInput;
      Input secondDropdownInput = ViewBindings.findChildViewById(rootView, id);
      if (secondDropdownInput == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.firstChipsGroup;
      ChipGroup firstChipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstChipsGroup == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.formSecondInput;
      Input secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.layerContentBinding;
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      // The sub-layout is wrapped as soon as its view is found, before scrollView is searched for.
      LayerPageBinding binding_contentBinding = LayerPageBinding.bind(contentBinding);

      id = ResourceIdGroupFive.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      SkeletonLoaderView skeletonLoaderView = (SkeletonLoaderView) rootView;

      // The root is cast a second time here, and both casts yield the same object used as rootView
      // and skeletonLoaderView.
      return new FormSkeletonBinding((SkeletonLoaderView) rootView, button,
          binding_contentBinding, firstChipsGroup, firstDropdownInput, firstDropdownInput2,
          firstInput, secondInput, secondDropdownInput, scrollView, skeletonLoaderView);
    }
    // Reached only through a break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

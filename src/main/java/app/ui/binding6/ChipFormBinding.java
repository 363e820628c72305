/*
 * Binds the chip form screen: a CoordinatorLayout root holding a page header, two text inputs, a
 * chip group with two chips, a linear container, a skeleton loader, a fixed submit button and a
 * toolbar. Both inflate overloads end in bind. bind looks up each child by id, stops at the first
 * id it cannot find and throws a NullPointerException that names that resource. The header is kept
 * as its own PageDescriptionViewBinding rather than as a raw view, so its inner views are reached
 * through that nested object. Once built, the binding only hands out the views it found.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;
import app.ui.shimmer.PageDescriptionViewBinding;
import ge.bog.designsystem.components.chips.Chip;
import ge.bog.designsystem.components.chips.ChipGroup;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.input.Input;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

@SuppressWarnings("all")
public final class ChipFormBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip firstChip;

  @NonNull
  public final Chip secondChip;

  @NonNull
  public final Input firstInput;

  /**
   * A nested binding built from the child with id header, not the child view itself.
   */
  @NonNull
  public final PageDescriptionViewBinding header;

  @NonNull
  public final Input secondInput;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final SkeletonLoaderView skeletonLoader;

  @NonNull
  public final FixedButtonView submitButton;

  @NonNull
  public final ToolbarView toolbar;

  private ChipFormBinding(@NonNull CoordinatorLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull Chip firstChip, @NonNull Chip secondChip, @NonNull Input firstInput,
      @NonNull PageDescriptionViewBinding header, @NonNull Input secondInput,
      @NonNull LinearLayout linearContainer, @NonNull SkeletonLoaderView skeletonLoader,
      @NonNull FixedButtonView submitButton, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.firstChip = firstChip;
    this.secondChip = secondChip;
    this.firstInput = firstInput;
    this.header = header;
    this.secondInput = secondInput;
    this.linearContainer = linearContainer;
    this.skeletonLoader = skeletonLoader;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, because attaching happens in the next step.
    View root = inflater.inflate(R.layout.chip_form_coordinator_layout, parent, false);
    // Passing true with a null parent makes addView throw, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step sets id before its lookup, so after a break id still names the view that was not
    // found. For example, if secondInput is absent, header and firstInput pass, id holds
    // R.id.secondInput, and the message names that resource.
    missingId: {
      id = R.id.header;
      // findChildViewById searches below rootView and returns null when no view has the id. A view
      // found under the id but of another class raises ClassCastException at the assignment.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before the later ids are checked, so any exception it throws passes
      // out first.
      PageDescriptionViewBinding headerBinding = PageDescriptionViewBinding.bind(header);

      id = R.id.firstInput;
      Input firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.secondInput;
      Input secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      // The field skeletonLoader is looked up under the id chipFormSkeletonLoader, so a rename on
      // either side must keep the two matched.
      id = R.id.chipFormSkeletonLoader;
      SkeletonLoaderView skeletonLoader = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLoader == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.firstChip;
      Chip firstChip = ViewBindings.findChildViewById(rootView, id);
      if (firstChip == null) {
        break missingId;
      }

      id = R.id.secondChip;
      Chip secondChip = ViewBindings.findChildViewById(rootView, id);
      if (secondChip == null) {
        break missingId;
      }

      id = R.id.submitButton;
      FixedButtonView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.linearContainer;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root cast throws ClassCastException if the
      // inflated root is not a CoordinatorLayout.
      return new ChipFormBinding((CoordinatorLayout) rootView, chipGroup, firstChip, secondChip,
          firstInput, headerBinding, secondInput, linearContainer, skeletonLoader, submitButton,
          toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

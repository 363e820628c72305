/*
 * Holds typed references to the summary form layout, whose root is a SkeletonLoaderView. inflate
 * builds the tree from LayoutIds.summaryForm and passes it to bind. bind looks up eight children
 * by id, wrapping the included page description in PageDescriptionViewBinding, and casts the root
 * only at the end. Unlike the other skeleton bindings here, skeleton is a separate child found by
 * its own id, not the root. The first missing id becomes a NullPointerException that names it.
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
import ge.bog.designsystem.components.summary.SummaryView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;
import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIdGroupFive;
import app.ui.shimmer.PageDescriptionViewBinding;

public final class SummaryFormBinding implements ViewBinding {
  @NonNull
  private final SkeletonLoaderView rootView;

  @NonNull
  public final FixedButtonView button;

  /**
   * A nested binding wrapped around the child with id contentBinding.
   */
  @NonNull
  public final PageDescriptionViewBinding contentBinding;

  @NonNull
  public final ChipGroup firstGroup;

  @NonNull
  public final Input firstInput;

  @NonNull
  public final Input secondInput;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A child SkeletonLoaderView found under the id skeleton, so it differs from rootView even
   * though both share the same type.
   */
  @NonNull
  public final SkeletonLoaderView skeleton;

  @NonNull
  public final SummaryView summary;

  private SummaryFormBinding(@NonNull SkeletonLoaderView rootView, @NonNull FixedButtonView button,
      @NonNull PageDescriptionViewBinding contentBinding, @NonNull ChipGroup firstGroup,
      @NonNull Input firstInput, @NonNull Input secondInput, @NonNull NestedScrollView scrollView,
      @NonNull SkeletonLoaderView skeleton, @NonNull SummaryView summary) {
    this.rootView = rootView;
    this.button = button;
    this.contentBinding = contentBinding;
    this.firstGroup = firstGroup;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.scrollView = scrollView;
    this.skeleton = skeleton;
    this.summary = summary;
  }

  @Override
  @NonNull
  public SkeletonLoaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand only when attachToParent is true, so a true
    // flag requires a non-null parent.
    View root = inflater.inflate(LayoutIds.summaryForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryFormBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with its id for the error below.
    missingId: {
      // Lookups run button, contentBinding, firstInput, secondInput, scrollView, skeleton,
      // summary, firstGroup. Only the first absent view in this order is named in the error.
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
      // The sub-layout is wrapped immediately, before the remaining inputs are searched for.
      PageDescriptionViewBinding binding_contentBinding = PageDescriptionViewBinding.bind(contentBinding);

      id = ResourceIdGroupFive.firstInput;
      Input firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.secondInput;
      Input secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.skeleton;
      SkeletonLoaderView skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.summary;
      SummaryView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.firstGroup;
      ChipGroup firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new SummaryFormBinding((SkeletonLoaderView) rootView, button,
          binding_contentBinding, firstGroup, firstInput, secondInput, scrollView, skeleton,
          summary);
    }
    // Reached only through a break. id still holds the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

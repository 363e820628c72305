/*
 * Binds a CoordinatorLayout screen made of a fragment container, a steps progress view and a
 * toolbar. bind resolves the three children in that order and throws naming the first missing id,
 * otherwise it returns a binding with all three set. inflate creates the layout, attaches it only
 * on request, and ends in bind.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIdGroupFive;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.StepsProgressView;

public final class StepsContainerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Filled from the view with id fragment_container.
   */
  @NonNull
  public final FragmentContainerView container;

  /**
   * Filled from the view with id steps_progress.
   */
  @NonNull
  public final StepsProgressView stepsProgressContainer;

  @NonNull
  public final ToolbarView toolbar;

  private StepsContainerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView container, @NonNull StepsProgressView stepsProgressContainer,
      @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.stepsProgressContainer = stepsProgressContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * StepsCoordinatorBinding looks up the same three ids in the same order, so a layout missing one
   * of them fails the same way under either binding.
   */
  @NonNull
  public static StepsContainerBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = ResourceIdGroupFive.fragment_container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // If both steps_progress and toolbar are absent, only steps_progress is reported, because
      // the search stops at the first gap.
      id = ResourceIdGroupFive.steps_progress;
      StepsProgressView stepsProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepsProgressContainer == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs only after every child was found, so a wrong root class gives
      // ClassCastException instead of a missing-view message.
      return new StepsContainerBinding((CoordinatorLayout) rootView, container, stepsProgressContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StepsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent by hand, which then must not be
    // null.
    View root = inflater.inflate(LayoutIds.steps_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

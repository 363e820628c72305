/*
 * Binds a CoordinatorLayout screen with a fragment container, a steps progress view and a toolbar,
 * and also exposes the root itself as cardLayout. bind casts the root first, then resolves the
 * three children in a fixed order and throws naming the first missing id. inflate creates the
 * tree, attaches it only on request, and returns bind's result.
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

public final class StepsCoordinatorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as the root, not a separate child view.
   */
  @NonNull
  public final CoordinatorLayout cardLayout;

  /**
   * Filled from the view with id fragment_container.
   */
  @NonNull
  public final FragmentContainerView cardSelectorContainer;

  /**
   * Filled from the view with id steps_progress.
   */
  @NonNull
  public final StepsProgressView replyContainer;

  @NonNull
  public final ToolbarView toolbar;

  private StepsCoordinatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout cardLayout,
      @NonNull FragmentContainerView cardSelectorContainer,
      @NonNull StepsProgressView replyContainer, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.cardSelectorContainer = cardSelectorContainer;
    this.replyContainer = replyContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepsCoordinatorBinding bind(@NonNull View rootView) {
    // Casting before the lookups means a root that is not a CoordinatorLayout throws
    // ClassCastException before any missing child can be reported.
    CoordinatorLayout cardLayout = (CoordinatorLayout) rootView;

    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = ResourceIdGroupFive.fragment_container;
      FragmentContainerView cardSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectorContainer == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.steps_progress;
      StepsProgressView replyContainer = ViewBindings.findChildViewById(rootView, id);
      if (replyContainer == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed twice, as the private root and as cardLayout, so both refer to the same
      // view.
      return new StepsCoordinatorBinding((CoordinatorLayout) rootView, cardLayout, cardSelectorContainer, replyContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StepsCoordinatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepsCoordinatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(LayoutIds.steps_coordinator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds a CoordinatorLayout that pairs a fragment container with a toolbar. bind looks up the
 * container first and then the toolbar, and throws naming whichever id is missing first; inflate
 * creates the layout, attaches it only on request, and returns the result of bind.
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

public final class FragmentToolbarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Filled from the view with id fragment_container.
   */
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final ToolbarView toolbar;

  private FragmentToolbarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView container, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order matters only for the error message: when both children are absent, the
   * fragment_container id is the one reported.
   */
  @NonNull
  public static FragmentToolbarBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = ResourceIdGroupFive.fragment_container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other root class throws ClassCastException here,
      // after both children were found.
      return new FragmentToolbarBinding((CoordinatorLayout) rootView, container, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, which is the usual choice when the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards means bind always receives the layout's root; a
    // true flag needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds an existing section whose root is a LayerView holding a RecyclerView, a nested page
 * description view, an action Button and a SkeletonLoaderView. It has only bind;
 * AccountsScreenBinding.bind calls it for its contentSection child. Each id is checked in order,
 * and the first missing one ends bind with a NullPointerException naming its resource.
 */
package ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import res.R;
import app.ui.shimmer.PageDescriptionViewBinding;

public final class ListWithButtonBinding implements ViewBinding {
  @NonNull
  private final LayerView rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * Built from the child with id pageDescription, not from an id named emptyState.
   */
  @NonNull
  public final PageDescriptionViewBinding emptyState;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final SkeletonLoaderView loader;

  private ListWithButtonBinding(@NonNull LayerView rootView, @NonNull RecyclerView list,
      @NonNull PageDescriptionViewBinding emptyState, @NonNull Button actionButton,
      @NonNull SkeletonLoaderView loader) {
    this.rootView = rootView;
    this.list = list;
    this.emptyState = emptyState;
    this.actionButton = actionButton;
    this.loader = loader;
  }

  @Override
  @NonNull
  public LayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWithButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.pageDescription;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // Any exception from PageDescriptionViewBinding.bind propagates from here before
      // actionButton and skeletonLoader are checked.
      PageDescriptionViewBinding emptyStateBinding = PageDescriptionViewBinding.bind(emptyState);

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.skeletonLoader;
      SkeletonLoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The LayerView cast happens only after all lookups, so a root of the wrong class fails here
      // with ClassCastException.
      return new ListWithButtonBinding((LayerView) rootView, list, emptyStateBinding, actionButton, loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an existing view whose root is a SkeletonLoaderView containing a RecyclerView. No inflate
 * is offered, so the caller provides the built view. bind finds the recycler by id, and the
 * skeletonLoader field is the root itself.
 */
package app.ui.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ids.ResourceIdGroupFive;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

public final class SkeletonRecyclerBinding implements ViewBinding {
  @NonNull
  private final SkeletonLoaderView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SkeletonLoaderView skeletonLoader;

  private SkeletonRecyclerBinding(@NonNull SkeletonLoaderView rootView,
      @NonNull RecyclerView recyclerView, @NonNull SkeletonLoaderView skeletonLoader) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.skeletonLoader = skeletonLoader;
  }

  @Override
  @NonNull
  public SkeletonLoaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is looked up, so a failure here always reports
    // ResourceIdGroupFive.skeletonRecycler.
    missingId: {
      id = ResourceIdGroupFive.skeletonRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast rather than looked up; a root of another type throws ClassCastException, not the
      // missing-view error.
      SkeletonLoaderView skeletonLoader = (SkeletonLoaderView) rootView;

      return new SkeletonRecyclerBinding((SkeletonLoaderView) rootView, recyclerView,
          skeletonLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

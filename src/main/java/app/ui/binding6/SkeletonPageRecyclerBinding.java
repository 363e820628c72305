/*
 * Binds a layout from LayoutIds.skeletonPageRecyclerLayout whose root is a SkeletonLoaderView,
 * exposing a PageDescriptionView, a RecyclerView and the loader. bind looks up the description and
 * then the recycler by id and throws naming the first one missing. The loader comes from casting
 * the root, so skeletonLoader and rootView are the same view.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIdGroupFive;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

public final class SkeletonPageRecyclerBinding implements ViewBinding {
  @NonNull
  private final SkeletonLoaderView rootView;

  @NonNull
  public final PageDescriptionView pageDescription;

  @NonNull
  public final SkeletonLoaderView skeletonLoader;

  @NonNull
  public final RecyclerView recyclerView;

  private SkeletonPageRecyclerBinding(@NonNull SkeletonLoaderView rootView,
      @NonNull PageDescriptionView pageDescription, @NonNull SkeletonLoaderView skeletonLoader,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.pageDescription = pageDescription;
    this.skeletonLoader = skeletonLoader;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SkeletonLoaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonPageRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.skeletonPageRecyclerLayout, parent, false);
    // parent must be non-null when attachToParent is true, as the inflate above did not attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonPageRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIdGroupFive.pageDescription;
      PageDescriptionView pageDescription = ViewBindings.findChildViewById(rootView, id);
      if (pageDescription == null) {
        break missingId;
      }

      // Taken from the root by cast instead of by id, so it cannot be reported as missing; a root
      // of another type throws ClassCastException here.
      SkeletonLoaderView skeletonLoader = (SkeletonLoaderView) rootView;

      id = ResourceIdGroupFive.pageRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new SkeletonPageRecyclerBinding((SkeletonLoaderView) rootView, pageDescription,
          skeletonLoader, recyclerView);
    }
    // id holds the lookup that broke out, e.g. pageRecycler when the description exists but the
    // recycler does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

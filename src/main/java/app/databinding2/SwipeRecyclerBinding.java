/*
 * Binds the swipe_recycler layout, whose root is itself the SwipeRefreshLayout. It wraps two
 * included layouts, a page-description header and a button list, finds the RecyclerView and the
 * SkeletonLoaderView, and exposes the root twice, as rootView and as refreshLayout. inflate adds
 * the root to a parent only when asked and then calls bind, which throws on the first required id
 * it cannot find.
 */
package app.databinding2;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.shared.ui.widget.SkeletonLoaderView;

import app.ui.shimmer.PageDescriptionViewBinding;

import res.R;

public final class SwipeRecyclerBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final PageDescriptionViewBinding headerBinding;

  /**
   * Found under the id buttonListBinding, not listBinding, and wrapped in a
   * LayerViewButtonBinding.
   */
  @NonNull
  public final LayerViewButtonBinding listBinding;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SkeletonLoaderView skeletonLoader;

  /**
   * The same object as rootView, since the layout root is the refresh layout itself.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private SwipeRecyclerBinding(@NonNull final SwipeRefreshLayout rootView,
      @NonNull final PageDescriptionViewBinding headerBinding,
      @NonNull final LayerViewButtonBinding listBinding,
      @NonNull final RecyclerView recyclerList,
      @NonNull final SkeletonLoaderView skeletonLoader,
      @NonNull final SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.listBinding = listBinding;
    this.recyclerList = recyclerList;
    this.skeletonLoader = skeletonLoader;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static SwipeRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; the parent, if given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.swipe_recycler, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeRecyclerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.headerBinding;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      PageDescriptionViewBinding binding_headerBinding = PageDescriptionViewBinding.bind(headerBinding);

      // The lookup id differs from the field name, so renaming either the field or the id means
      // changing this line.
      id = R.id.buttonListBinding;
      View listBinding = ViewBindings.findChildViewById(rootView, id);
      if (listBinding == null) {
        break missingId;
      }
      LayerViewButtonBinding binding_listBinding = LayerViewButtonBinding.bind(listBinding);

      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.skeletonLoader;
      SkeletonLoaderView skeletonLoader = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLoader == null) {
        break missingId;
      }

      // Takes the root by casting rather than by an id, so it never fails the null check; a root
      // of another type throws ClassCastException here.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new SwipeRecyclerBinding((SwipeRefreshLayout) rootView, binding_headerBinding,
          binding_listBinding, recyclerList, skeletonLoader, refreshLayout);
    }
    // Example: if the skeleton loader is missing, id holds R.id.skeletonLoader, and the message
    // names it in the form package:id/skeletonLoader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed holder for the skeletonRecycler layout: a CoordinatorLayout root with an included header,
 * a recycler view, a skeleton loader and a toolbar. inflate passes the new view to bind, which
 * casts the root, then finds the children by id in that order. It throws a NullPointerException
 * naming the first absent one. The header's own views are bound through
 * PageDescriptionViewBinding.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import app.deeplink.LayoutIds;
import app.deeplink.ViewIds;

import app.ui.shimmer.PageDescriptionViewBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SkeletonRecyclerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  /**
   * Same object as the root, exposed as a public field as well as through getRoot.
   */
  @NonNull
  public final CoordinatorLayout rootContent;

  @NonNull
  public final PageDescriptionViewBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SkeletonLoaderView skeletonLoader;

  @NonNull
  public final ToolbarView toolbar;

  private SkeletonRecyclerBinding(@NonNull CoordinatorLayout root,
      @NonNull CoordinatorLayout rootContent, @NonNull PageDescriptionViewBinding header,
      @NonNull RecyclerView recyclerView, @NonNull SkeletonLoaderView skeletonLoader,
      @NonNull ToolbarView toolbar) {
    this.root = root;
    this.rootContent = rootContent;
    this.header = header;
    this.recyclerView = recyclerView;
    this.skeletonLoader = skeletonLoader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static SkeletonRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form: the root is returned detached, and its layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the CoordinatorLayout, not the parent; attaching,
    // when asked, needs a non-null parent.
    View root = inflater.inflate(LayoutIds.skeletonRecycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonRecyclerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    CoordinatorLayout rootContent_ = (CoordinatorLayout) rootView;

    // The cast above runs before any lookup, so a root of another type throws ClassCastException
    // even when all children exist.
    int id;
    missingId: {
      id = ViewIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      PageDescriptionViewBinding header_ = PageDescriptionViewBinding.bind(header);

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Uses ViewIds.skeletonLoader, unlike RefreshableListBinding, which looks up
      // listSkeletonLoader.
      id = ViewIds.skeletonLoader;
      SkeletonLoaderView skeletonLoader = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLoader == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SkeletonRecyclerBinding((CoordinatorLayout) rootView, rootContent_, header_, recyclerView, skeletonLoader, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

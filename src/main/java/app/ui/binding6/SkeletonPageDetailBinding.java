/*
 * Binds a layout from LayoutIds.skeletonPageDetailLayout whose root is a SkeletonLoaderView,
 * exposing a nested header binding, a RecyclerView and a PageDescriptionView. bind looks up the
 * header, the recycler and the page description in that order and throws naming the first missing
 * id. The skeleton loader is the root itself rather than a looked-up child.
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
import app.ui.shimmer.PageDescriptionViewBinding;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

public final class SkeletonPageDetailBinding implements ViewBinding {
  @NonNull
  private final SkeletonLoaderView rootView;

  @NonNull
  public final PageDescriptionViewBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same instance as rootView, since bind takes it from the root by cast.
   */
  @NonNull
  public final SkeletonLoaderView skeletonLoader;

  @NonNull
  public final PageDescriptionView pageDescription;

  private SkeletonPageDetailBinding(@NonNull SkeletonLoaderView rootView,
      @NonNull PageDescriptionViewBinding header, @NonNull RecyclerView recyclerView,
      @NonNull SkeletonLoaderView skeletonLoader, @NonNull PageDescriptionView pageDescription) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
    this.skeletonLoader = skeletonLoader;
    this.pageDescription = pageDescription;
  }

  @Override
  @NonNull
  public SkeletonLoaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonPageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.skeletonPageDetailLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonPageDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIdGroupFive.detailHeader;
      // Fetched as a plain View and wrapped by PageDescriptionViewBinding.bind right after, so
      // header exposes a binding rather than a view.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      PageDescriptionViewBinding binding_header = PageDescriptionViewBinding.bind(header);

      id = ResourceIdGroupFive.detailRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No id lookup here: the loader is the root itself, so id is left as it was, and a root of
      // another type throws ClassCastException.
      SkeletonLoaderView skeletonLoader = (SkeletonLoaderView) rootView;

      id = ResourceIdGroupFive.detailPageDescription;
      PageDescriptionView pageDescription = ViewBindings.findChildViewById(rootView, id);
      if (pageDescription == null) {
        break missingId;
      }

      return new SkeletonPageDetailBinding((SkeletonLoaderView) rootView, binding_header,
          recyclerView, skeletonLoader, pageDescription);
    }
    // Reports whichever id broke out, e.g. detailPageDescription when the header and recycler
    // exist but the description does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

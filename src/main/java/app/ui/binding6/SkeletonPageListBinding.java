/*
 * Binds a layout from LayoutIds.skeletonPageListLayout whose root is a SkeletonLoaderView holding
 * a PageDescriptionView and a RecyclerView. inflate creates and optionally attaches the view, then
 * bind finds both children by id. It throws with the resource name of the first one it cannot
 * find.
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

public final class SkeletonPageListBinding implements ViewBinding {
  @NonNull
  private final SkeletonLoaderView rootView;

  @NonNull
  public final PageDescriptionView pageDescription;

  @NonNull
  public final RecyclerView recyclerView;

  private SkeletonPageListBinding(@NonNull SkeletonLoaderView rootView,
      @NonNull PageDescriptionView pageDescription, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.pageDescription = pageDescription;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SkeletonLoaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonPageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.skeletonPageListLayout, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonPageListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the missing view's id. With the description
    // present and no recycler, it equals ResourceIdGroupFive.pageListRecycler.
    missingId: {
      id = ResourceIdGroupFive.pageDescription;
      PageDescriptionView pageDescription = ViewBindings.findChildViewById(rootView, id);
      if (pageDescription == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.pageListRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a wrong root type surfaces here as
      // ClassCastException.
      return new SkeletonPageListBinding((SkeletonLoaderView) rootView, pageDescription,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

/*
 * Binds the skeleton_list layout, whose root is a SkeletonLoaderView, to a list, a nested
 * placeholder binding and the root again as the loader field. bind looks up the two child ids in
 * order and wraps the placeholder view in a PageDescriptionViewBinding. It throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import feature.R;
import ge.bog.shared.ui.widget.SkeletonLoaderView;
import app.ui.shimmer.PageDescriptionViewBinding;

public final class SkeletonListBinding implements ViewBinding {
  @NonNull
  private final SkeletonLoaderView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PageDescriptionViewBinding placeholder;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final SkeletonLoaderView loader;

  private SkeletonListBinding(@NonNull SkeletonLoaderView rootView,
      @NonNull RecyclerView recyclerView, @NonNull PageDescriptionViewBinding placeholder,
      @NonNull SkeletonLoaderView loader) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.placeholder = placeholder;
    this.loader = loader;
  }

  @Override
  @NonNull
  public SkeletonLoaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached gives bind the layout root. Attaching is a separate step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.skeleton_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // Filled from skeletonRecyclerView, not a plain recyclerView id.
      id = R.id.skeletonRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      PageDescriptionViewBinding binding_placeholder = PageDescriptionViewBinding.bind(placeholder);

      // The cast follows both lookups, so a wrong root type raises ClassCastException only after
      // both children were found.
      SkeletonLoaderView loader = (SkeletonLoaderView) rootView;

      return new SkeletonListBinding((SkeletonLoaderView) rootView, recyclerView,
          binding_placeholder, loader);
    }
    // Only reached through a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

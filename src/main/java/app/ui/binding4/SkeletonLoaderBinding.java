/*
 * Binds a SkeletonLoaderView root from skeleton_loader that holds a RecyclerView and an included
 * page description section. bind finds the recycler, then the included view, wraps the included
 * view with PageDescriptionViewBinding.bind, and reuses the root as skeletonLoader. inflate builds
 * the view first and delegates to bind.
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

import app.ui.R;
import app.ui.shimmer.PageDescriptionViewBinding;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

public final class SkeletonLoaderBinding implements ViewBinding {
  @NonNull
  private final SkeletonLoaderView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a nested binding rather than a view, so the included section's children are reached
   * through it.
   */
  @NonNull
  public final PageDescriptionViewBinding contentBinding;

  @NonNull
  public final SkeletonLoaderView skeletonLoader;

  private SkeletonLoaderBinding(@NonNull SkeletonLoaderView rootView,
      @NonNull RecyclerView recyclerView, @NonNull PageDescriptionViewBinding contentBinding,
      @NonNull SkeletonLoaderView skeletonLoader) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.contentBinding = contentBinding;
    this.skeletonLoader = skeletonLoader;
  }

  @Override
  @NonNull
  public SkeletonLoaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skeleton_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonLoaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.contentBinding;
      // Typed as plain View because only its binding is kept.
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      // Runs only after the included view is known to exist; any exception from the nested bind is
      // not caught here and leaves this method unchanged.
      PageDescriptionViewBinding binding_contentBinding = PageDescriptionViewBinding.bind(contentBinding);

      // The root is cast last, after every child lookup, so missing children are reported before a
      // wrong root type.
      SkeletonLoaderView skeletonLoader = (SkeletonLoaderView) rootView;

      return new SkeletonLoaderBinding(skeletonLoader, recyclerView,
          binding_contentBinding, skeletonLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

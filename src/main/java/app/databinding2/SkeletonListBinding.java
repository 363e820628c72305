/*
 * Binds the skeleton_list_linear_layout layout, a LinearLayout root with an included
 * page-description header, a RecyclerView and a SkeletonLoaderView. inflate adds the root to a
 * parent only when asked, then calls bind, which checks the three children in order and throws,
 * naming the first id it could not find.
 */
package app.databinding2;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.shared.ui.widget.SkeletonLoaderView;

import app.ui.shimmer.PageDescriptionViewBinding;

import res.R;

public final class SkeletonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An included layout wrapped in its own binding rather than a plain view.
   */
  @NonNull
  public final PageDescriptionViewBinding headerBinding;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SkeletonLoaderView skeletonLoader;

  private SkeletonListBinding(@NonNull final LinearLayout rootView,
      @NonNull final PageDescriptionViewBinding headerBinding,
      @NonNull final RecyclerView recyclerList,
      @NonNull final SkeletonLoaderView skeletonLoader) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.recyclerList = recyclerList;
    this.skeletonLoader = skeletonLoader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static SkeletonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.skeleton_list_linear_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.headerBinding;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The header's own bind can throw for a view missing inside the include, before recyclerList
      // is even checked.
      PageDescriptionViewBinding binding_headerBinding = PageDescriptionViewBinding.bind(headerBinding);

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

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new SkeletonListBinding((LinearLayout) rootView, binding_headerBinding, recyclerList,
          skeletonLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

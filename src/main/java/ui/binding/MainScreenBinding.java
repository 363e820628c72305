/*
 * Binds a CoordinatorLayout screen that holds an included page-description block, a RecyclerView,
 * a skeleton loader and a toolbar. Either inflate overload builds the layout and hands its root to
 * bind. bind resolves each child in order, wraps the included block in its own
 * PageDescriptionViewBinding, and throws with the first missing id. Its list and skeleton ids
 * differ from the ones LargeScreenBinding uses for fields of the same types, while the toolbar and
 * description ids match.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;
import app.ui.shimmer.PageDescriptionViewBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainScreenBinding implements ViewBinding {
  @NonNull private final CoordinatorLayout rootView;

  @NonNull public final PageDescriptionViewBinding contentBinding;

  @NonNull public final RecyclerView list;

  @NonNull public final SkeletonLoaderView skeleton;

  @NonNull public final ToolbarView toolbar;

  private MainScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PageDescriptionViewBinding contentBinding, @NonNull RecyclerView list,
      @NonNull SkeletonLoaderView skeleton, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
    this.list = list;
    this.skeleton = skeleton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater nothing to derive layout params from, and false keeps the
    // root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(xw.d_2.a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = xw.c_2.h;
      // Fetched as a plain View because only the nested bind on the next line knows the included
      // block's inner views.
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      PageDescriptionViewBinding binding_contentBinding = PageDescriptionViewBinding.bind(contentBinding);

      id = xw.c_2.l;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = xw.c_2.E;
      SkeletonLoaderView skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }

      id = xw.c_2.G;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after all four children were found.
      return new MainScreenBinding((CoordinatorLayout) rootView, binding_contentBinding, list,
          skeleton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the swipe_list layout, whose root is a SwipeRefreshLayout that wraps a checkbox, a list, a
 * page description, two buttons, a fixed button and a skeleton loader. inflate builds the tree and
 * passes the root to bind. bind resolves the seven children in a fixed order and stops at the
 * first absent one, throwing with its resource name. Only after every child is found is the root
 * cast. That cast reference fills both the root field and the swipeRefresh field, so those two
 * always hold the same instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.checkbox.CheckboxView;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import resources.LayoutIds;
import resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A ViewBinding for [LayoutIds.swipe_list]
 */
public final class SwipeListBinding implements ViewBinding {
  /**
   * Holds the same object as swipeRefresh, since bind passes one cast reference for both.
   */
  @NonNull
  private final SwipeRefreshLayout root;

  @NonNull
  public final CheckboxView checkbox;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PageDescriptionView pageDescription;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  /**
   * fixedButton is a FixedButtonView, a different type from primaryButton and secondaryButton.
   */
  @NonNull
  public final FixedButtonView fixedButton;

  /**
   * skeletonLoader comes from a shared widget package rather than the design-system components
   * that supply the other views.
   */
  @NonNull
  public final SkeletonLoaderView skeletonLoader;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private SwipeListBinding(@NonNull final SwipeRefreshLayout root,
      @NonNull final CheckboxView checkbox, @NonNull final RecyclerView recyclerView,
      @NonNull final PageDescriptionView pageDescription, @NonNull final Button primaryButton,
      @NonNull final Button secondaryButton, @NonNull final FixedButtonView fixedButton,
      @NonNull final SkeletonLoaderView skeletonLoader,
      @NonNull final SwipeRefreshLayout swipeRefresh) {
    this.root = root;
    this.checkbox = checkbox;
    this.recyclerView = recyclerView;
    this.pageDescription = pageDescription;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.fixedButton = fixedButton;
    this.skeletonLoader = skeletonLoader;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static SwipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added below only when attachToParent is
    // true. In that case parent must be non-null.
    final View root = inflater.inflate(LayoutIds.swipe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeListBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the seven lookups, so at a break it names the child that
    // failed.
    int id;
    // The labeled block lets each null check leave with one break instead of nesting seven ifs.
    missingId: {
      // The lookup order fixes which id is reported when several are absent. For example, a layout
      // lacking both checkbox and fixedButton reports checkbox, because the search stops there.
      id = ViewIds.checkbox;
      CheckboxView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.pageDescription;
      PageDescriptionView pageDescription = ViewBindings.findChildViewById(rootView, id);
      if (pageDescription == null) {
        break missingId;
      }

      // primaryButton and secondaryButton share the Button type and differ only by id, so swapping
      // their ids in the layout would swap the fields silently.
      id = ViewIds.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.fixedButton;
      FixedButtonView fixedButton = ViewBindings.findChildViewById(rootView, id);
      if (fixedButton == null) {
        break missingId;
      }

      id = ViewIds.skeletonLoader;
      SkeletonLoaderView skeletonLoader = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLoader == null) {
        break missingId;
      }

      // The root needs no id lookup. Casting only after the children are found means a missing
      // child is reported before a ClassCastException on a wrong root type.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new SwipeListBinding((SwipeRefreshLayout) rootView, checkbox, recyclerView,
          pageDescription, primaryButton, secondaryButton, fixedButton, skeletonLoader,
          swipeRefresh);
    }
    // This line runs only after a break. For example, if checkbox through fixedButton are found
    // and skeletonLoader is not, the message names skeletonLoader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

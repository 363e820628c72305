/*
 * Gives the operations screen typed, non-null references to the views of the operations_list
 * layout. inflate loads the layout and hands its root to bind. bind looks up each of the twelve
 * child views by id and constructs the binding only when every one is found; the first missing
 * view ends the lookup with an exception naming its id. The root itself must be a
 * CoordinatorLayout, as bind casts it.
 */
package app.statement.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ge.bog.businessbank.R;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;
import ge.bog.designsystem.components.search.SearchView;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

/**
 * Holds typed references to the views of the operations list (layout operations_list).
 */
public final class OperationsListBinding implements ViewBinding {
  /**
   * The layout's root view, reached only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field is final and non-null, because bind passes each view to the constructor
   * only after finding it.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Button filterButton;

  @NonNull
  public final Button statementButton;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SkeletonLoaderView skeletonLoader;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final PageDescriptionView pageDescription;

  @NonNull
  public final Button retryButton;

  /**
   * Private, so bind is the only way to obtain a binding, and a binding never lacks a view.
   */
  private OperationsListBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ToolbarView toolbar, @NonNull SearchView searchView, @NonNull Button filterButton,
      @NonNull Button statementButton, @NonNull Button downloadButton,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView,
      @NonNull SkeletonLoaderView skeletonLoader, @NonNull LinearLayout messageLayout,
      @NonNull PageDescriptionView pageDescription, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.searchView = searchView;
    this.filterButton = filterButton;
    this.statementButton = statementButton;
    this.downloadButton = downloadButton;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.skeletonLoader = skeletonLoader;
    this.messageLayout = messageLayout;
    this.pageDescription = pageDescription;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperationsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, because inflating with attach set to true returns
    // the parent rather than the layout's root, which bind needs; attaching, when asked for,
    // happens on the next line instead.
    View root = inflater.inflate(R.layout.operations_list, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperationsListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error message names the first required view that is
    // absent.
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id.
      id = R.id.operations_app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.operations_toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.operations_search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.operations_filter_button;
      Button filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.operations_statement_button;
      Button statementButton = ViewBindings.findChildViewById(rootView, id);
      if (statementButton == null) {
        break missingId;
      }

      id = R.id.operations_download_button;
      Button downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.operations_swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.operations_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.operations_skeleton;
      SkeletonLoaderView skeletonLoader = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLoader == null) {
        break missingId;
      }

      id = R.id.operations_message_layout;
      // The message area is required as well, so a layout without it fails here rather than later
      // on screen.
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.operations_page_description;
      PageDescriptionView pageDescription = ViewBindings.findChildViewById(rootView, id);
      if (pageDescription == null) {
        break missingId;
      }

      id = R.id.operations_retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is a different view type.
      return new OperationsListBinding((CoordinatorLayout) rootView, appBar, toolbar, searchView,
          filterButton, statementButton, downloadButton, swipeRefresh, recyclerView,
          skeletonLoader, messageLayout, pageDescription, retryButton);
    }
    // getResourceName gives the full package:type/entry name, so a missing toolbar yields a
    // message ending in id/operations_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

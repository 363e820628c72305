/*
 * Typed holder for the refreshableList layout: a LayerView root containing a header, a container,
 * a footer button, a recycler view, a search bar, a disabled-content layout, a skeleton loader and
 * a refresh layout. bind looks each child up by id in that order. The header and search bar are
 * included layouts, so their views go to PageDescriptionViewBinding.bind and
 * SearchBarBinding.bind. A missing top-level id ends bind with a NullPointerException naming it.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.shared.ui.widget.ContentDisabledLayout;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import app.deeplink.LayoutIds;
import app.deeplink.ViewIds;

import app.ui.shimmer.PageDescriptionViewBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshableListBinding implements ViewBinding {
  @NonNull
  private final LayerView root;

  /**
   * Nested binding of an included layout rather than a view; reach its views through its own
   * fields.
   */
  @NonNull
  public final PageDescriptionViewBinding header;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FixedButtonView footerButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding for the included search bar; its button and search view have already been
   * checked when this holder is built.
   */
  @NonNull
  public final SearchBarBinding searchBar;

  @NonNull
  public final ContentDisabledLayout disabledLayout;

  @NonNull
  public final SkeletonLoaderView skeletonLoader;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private RefreshableListBinding(@NonNull LayerView root,
      @NonNull PageDescriptionViewBinding header, @NonNull LinearLayout container,
      @NonNull FixedButtonView footerButton, @NonNull RecyclerView recyclerView,
      @NonNull SearchBarBinding searchBar, @NonNull ContentDisabledLayout disabledLayout,
      @NonNull SkeletonLoaderView skeletonLoader, @NonNull SwipeRefreshLayout refreshLayout) {
    this.root = root;
    this.header = header;
    this.container = container;
    this.footerButton = footerButton;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.disabledLayout = disabledLayout;
    this.skeletonLoader = skeletonLoader;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LayerView getRoot() {
    return root;
  }

  @NonNull
  public static RefreshableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the LayerView; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(LayoutIds.refreshableList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshableListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the lookup in progress; if recyclerView is absent, the message names recyclerView
    // and the search bar is never bound.
    missingId: {
      id = ViewIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is found here, but its inner views are bound by
      // PageDescriptionViewBinding.
      PageDescriptionViewBinding header_ = PageDescriptionViewBinding.bind(header);

      id = ViewIds.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.footerButton;
      FixedButtonView footerButton = ViewBindings.findChildViewById(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.searchBar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // SearchBarBinding.bind throws its own missing-view error naming searchButton or searchView,
      // so a fault inside the include is reported before disabledLayout and later ids are checked.
      SearchBarBinding searchBar_ = SearchBarBinding.bind(searchBar);

      id = ViewIds.disabledLayout;
      ContentDisabledLayout disabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (disabledLayout == null) {
        break missingId;
      }

      // The id used here is listSkeletonLoader, not the skeletonLoader id that
      // SkeletonRecyclerBinding uses.
      id = ViewIds.listSkeletonLoader;
      SkeletonLoaderView skeletonLoader = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLoader == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new RefreshableListBinding((LayerView) rootView, header_, container, footerButton, recyclerView, searchBar_, disabledLayout, skeletonLoader, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

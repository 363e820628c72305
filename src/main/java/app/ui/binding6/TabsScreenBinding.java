/*
 * Binds the tabbed screen: a CoordinatorLayout root holding an app bar, a header slider, tabs, a
 * ViewPager2, a RecyclerView, three content loaders, a skeleton loader, a divider, a swipe-refresh
 * layout and a toolbar. Both inflate overloads hand the new view to bind. bind resolves twelve ids
 * in order and throws a NullPointerException naming the first one it cannot find. The root itself
 * is stored twice, as rootView and as contentView, so there is no separate content child.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import resources.R;
import ge.bog.designsystem.components.tabs.TabsView;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.ContentLoaderView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;
import ge.bog.sharedui.headerslider.HeaderSliderView;

@SuppressWarnings("all")
public final class TabsScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The same object as rootView; it is public so callers can reach the root without getRoot().
   */
  @NonNull
  public final CoordinatorLayout contentView;

  @NonNull
  public final ContentLoaderView firstLoader;

  @NonNull
  public final HeaderSliderView headerSlider;

  @NonNull
  public final TabsView tabs;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Filled from id itemsRecyclerView, not an id named recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ContentLoaderView secondLoader;

  @NonNull
  public final ContentLoaderView thirdLoader;

  @NonNull
  public final SkeletonLoaderView skeletonLoader;

  /**
   * Typed as a plain View, so any view class under id divider is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarView toolbar;

  private TabsScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout contentView, @NonNull ContentLoaderView firstLoader,
      @NonNull HeaderSliderView headerSlider, @NonNull TabsView tabs, @NonNull ViewPager2 pager,
      @NonNull RecyclerView recyclerView, @NonNull ContentLoaderView secondLoader,
      @NonNull ContentLoaderView thirdLoader, @NonNull SkeletonLoaderView skeletonLoader,
      @NonNull View divider, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentView = contentView;
    this.firstLoader = firstLoader;
    this.headerSlider = headerSlider;
    this.tabs = tabs;
    this.pager = pager;
    this.recyclerView = recyclerView;
    this.secondLoader = secondLoader;
    this.thirdLoader = thirdLoader;
    this.skeletonLoader = skeletonLoader;
    this.divider = divider;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the inflater does not attach.
    View root = inflater.inflate(R.layout.tabs_screen, parent, false);
    // addView is called on parent directly, so true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is updated before each lookup, so a break leaves the missing one. For example, if pager
    // is absent, the six checks before it pass, id equals R.id.pager, and the message names pager.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Cast once appBar is found. A root that is not a CoordinatorLayout throws
      // ClassCastException here, before any later id is checked.
      CoordinatorLayout contentView = (CoordinatorLayout) rootView;

      id = R.id.firstLoader;
      // The three loaders are looked up as first, second, and then third after pager, so a missing
      // thirdLoader is reported only once tabs and pager exist.
      ContentLoaderView firstLoader = ViewBindings.findChildViewById(rootView, id);
      if (firstLoader == null) {
        break missingId;
      }

      id = R.id.secondLoader;
      ContentLoaderView secondLoader = ViewBindings.findChildViewById(rootView, id);
      if (secondLoader == null) {
        break missingId;
      }

      id = R.id.headerSlider;
      HeaderSliderView headerSlider = ViewBindings.findChildViewById(rootView, id);
      if (headerSlider == null) {
        break missingId;
      }

      id = R.id.itemsRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabsView tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.thirdLoader;
      ContentLoaderView thirdLoader = ViewBindings.findChildViewById(rootView, id);
      if (thirdLoader == null) {
        break missingId;
      }

      id = R.id.skeletonLoader;
      SkeletonLoaderView skeletonLoader = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLoader == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // contentView is passed both as the root and as the content field, so getRoot() and
      // contentView refer to the same view.
      return new TabsScreenBinding(contentView, appBar, contentView, firstLoader,
          headerSlider, tabs, pager, recyclerView, secondLoader, thirdLoader, skeletonLoader,
          divider, swipeRefresh, toolbar);
    }
    // getResourceName turns the id left by the break into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

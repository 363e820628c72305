/*
 * Binds the tabs-and-pager layout: a CoordinatorLayout root containing a tabs view, a page
 * description, a button, a ViewPager2, a skeleton loader and a toolbar. Both inflate overloads
 * load the layout detached and pass its root to bind. bind casts the root first, then finds the
 * six children by id in a fixed order. It returns a complete binding or throws a
 * NullPointerException naming the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;
import ge.bog.designsystem.components.tabs.TabsView;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import res.LayoutIds;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabsPagerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  /**
   * The same object as rootLayout, since bind passes the cast root for both.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TabsView tabsView;

  @NonNull
  public final PageDescriptionView pageDescriptionView;

  @NonNull
  public final Button button;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final SkeletonLoaderView skeletonLoaderView;

  @NonNull
  public final ToolbarView toolbarView;

  private TabsPagerBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TabsView tabsView,
      @NonNull PageDescriptionView pageDescriptionView, @NonNull Button button,
      @NonNull ViewPager2 viewPager, @NonNull SkeletonLoaderView skeletonLoaderView,
      @NonNull ToolbarView toolbarView) {
    this.rootLayout = rootLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.tabsView = tabsView;
    this.pageDescriptionView = pageDescriptionView;
    this.button = button;
    this.viewPager = viewPager;
    this.skeletonLoaderView = skeletonLoaderView;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TabsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root instead of the parent. The root
    // is then added by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.tabsPager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    missingId: {
      // Cast first, so a root that is not a CoordinatorLayout throws ClassCastException before any
      // child is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
      // id is set before each of the six lookups, so a break names the first missing child and
      // later children are never searched.
      id = ViewIds.tabsView;
      TabsView tabsView = ViewBindings.findChildViewById(rootView, id);
      if (tabsView == null) {
        break missingId;
      }

      id = ViewIds.tabsPageDescription;
      PageDescriptionView pageDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (pageDescriptionView == null) {
        break missingId;
      }

      id = ViewIds.tabsButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.tabsViewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = ViewIds.tabsSkeletonLoader;
      SkeletonLoaderView skeletonLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLoaderView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // Reached only when all six children were found; rootView is cast again for rootLayout.
      return new TabsPagerBinding((CoordinatorLayout) rootView, coordinatorLayout, tabsView,
          pageDescriptionView, button, viewPager, skeletonLoaderView, toolbarView);
    }
    // getResourceName turns the id left by the break into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the tabs_pager_accounts layout: a CoordinatorLayout root that holds a TabsView, a
 * ToolbarView and a ViewPager2. The root also serves as the container field. inflate adds the root
 * to a parent only when asked and then calls bind, which checks the three children in order.
 */
package app.databinding2;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ge.bog.designsystem.components.tabs.TabsView;
import ge.bog.designsystem.components.toolbar.ToolbarView;

import res.R;

public final class TabsPagerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView; bind gets it by casting the root.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final TabsView tabs;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final ViewPager2 pager;

  private TabsPagerBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final CoordinatorLayout container, @NonNull final TabsView tabs,
      @NonNull final ToolbarView toolbar, @NonNull final ViewPager2 pager) {
    this.rootView = rootView;
    this.container = container;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static TabsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns the layout root; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.tabs_pager_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsPagerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the exception below.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a CoordinatorLayout throws ClassCastException
      // before any child is checked.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.tabs;
      TabsView tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Example: a layout that has tabs and toolbar but no pager breaks out with id equal to
      // R.id.pager, and the message ends in a name of the form package:id/pager.
      return new TabsPagerBinding((CoordinatorLayout) rootView, container, tabs, toolbar, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

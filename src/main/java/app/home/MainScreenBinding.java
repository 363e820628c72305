/*
 * Binds the main screen layout, LayoutIds.mainScreen, whose CoordinatorLayout root holds a page
 * description and five layer-list sections. It also holds a skeleton loader and a navigation
 * search view. inflate creates the tree and calls bind. bind finds each child by id in a fixed
 * order and hands each section's view to that section's own bind method, building nested bindings.
 * The result exposes typed references to every part. A missing direct child stops the process with
 * an exception naming its id, and a nested bind may throw its own exception for views inside a
 * section.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.search.NavigationSearchView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import app.ui.shimmer.PageDescriptionViewBinding;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the same CoordinatorLayout object as rootView; bind passes the root for both.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * These nested bindings are built by the section classes' own bind methods, on the child views
   * found under the matching ids.
   */
  @NonNull
  public final PageDescriptionViewBinding pageDescription;

  @NonNull
  public final LayerListBinding layerList;

  @NonNull
  public final LayerListButtonBinding layerListButton;

  @NonNull
  public final LayerListOnlyBinding layerListOnly;

  @NonNull
  public final LayerListFirstButtonBinding layerListFirstButton;

  @NonNull
  public final LayerListSecondButtonBinding layerListSecondButton;

  @NonNull
  public final SkeletonLoaderView skeletonLoader;

  @NonNull
  public final NavigationSearchView navigationSearch;

  private MainScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull PageDescriptionViewBinding pageDescription, @NonNull LayerListBinding layerList,
      @NonNull LayerListButtonBinding layerListButton,
      @NonNull LayerListOnlyBinding layerListOnly,
      @NonNull LayerListFirstButtonBinding layerListFirstButton,
      @NonNull LayerListSecondButtonBinding layerListSecondButton,
      @NonNull SkeletonLoaderView skeletonLoader,
      @NonNull NavigationSearchView navigationSearch) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.pageDescription = pageDescription;
    this.layerList = layerList;
    this.layerListButton = layerListButton;
    this.layerListOnly = layerListOnly;
    this.layerListFirstButton = layerListFirstButton;
    this.layerListSecondButton = layerListSecondButton;
    this.skeletonLoader = skeletonLoader;
    this.navigationSearch = navigationSearch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that passes no parent and no attach, so the root gets no layout params from a
    // parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and the view is added by hand afterwards, so when attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(LayoutIds.mainScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // id is reassigned before each direct-child lookup; after a break it identifies the missing
    // child, for example ViewIds.layerListOnly when the three sections before it were found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException before any child is searched for.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
      id = ViewIds.pageDescription;
      View pageDescription = ViewBindings.findChildViewById(rootView, id);
      if (pageDescription == null) {
        break missingId;
      }
      // A nested bind can throw its own NullPointerException or ClassCastException for views
      // inside the section; that exception leaves this method directly and does not pass through
      // the missingId break.
      PageDescriptionViewBinding binding_pageDescription = PageDescriptionViewBinding.bind(pageDescription);

      id = ViewIds.layerList;
      View layerList = ViewBindings.findChildViewById(rootView, id);
      if (layerList == null) {
        break missingId;
      }
      // The found view must itself be a LayerView, because LayerListBinding.bind casts it to one;
      // the same holds for the other four layer-list sections.
      LayerListBinding binding_layerList = LayerListBinding.bind(layerList);

      id = ViewIds.layerListButton;
      View layerListButton = ViewBindings.findChildViewById(rootView, id);
      if (layerListButton == null) {
        break missingId;
      }
      LayerListButtonBinding binding_layerListButton = LayerListButtonBinding.bind(layerListButton);

      id = ViewIds.layerListOnly;
      View layerListOnly = ViewBindings.findChildViewById(rootView, id);
      if (layerListOnly == null) {
        break missingId;
      }
      LayerListOnlyBinding binding_layerListOnly = LayerListOnlyBinding.bind(layerListOnly);

      id = ViewIds.layerListFirstButton;
      View layerListFirstButton = ViewBindings.findChildViewById(rootView, id);
      if (layerListFirstButton == null) {
        break missingId;
      }
      LayerListFirstButtonBinding binding_layerListFirstButton = LayerListFirstButtonBinding.bind(layerListFirstButton);

      id = ViewIds.layerListSecondButton;
      View layerListSecondButton = ViewBindings.findChildViewById(rootView, id);
      if (layerListSecondButton == null) {
        break missingId;
      }
      LayerListSecondButtonBinding binding_layerListSecondButton = LayerListSecondButtonBinding.bind(layerListSecondButton);

      id = ViewIds.skeletonLoader;
      // The skeleton loader and search view are plain views, so their types come only from the
      // lookup, with no nested binding.
      SkeletonLoaderView skeletonLoader = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLoader == null) {
        break missingId;
      }

      id = ViewIds.navigationSearch;
      NavigationSearchView navigationSearch = ViewBindings.findChildViewById(rootView, id);
      if (navigationSearch == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as coordinatorLayout.
      return new MainScreenBinding((CoordinatorLayout) rootView, coordinatorLayout,
          binding_pageDescription, binding_layerList, binding_layerListButton, binding_layerListOnly,
          binding_layerListFirstButton, binding_layerListSecondButton, skeletonLoader,
          navigationSearch);
    }
    // The failing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the search_list layout, a LinearLayout root holding a search view, a results list, a
 * recent list, a header, a fixed continue button, a loader and two nested sections. inflate
 * creates the tree and passes it to bind, which finds each child by id in a fixed order, wraps the
 * two nested sections in their own bindings, and constructs the binding only when every lookup has
 * succeeded. The first missing id ends bind with a NullPointerException that names its resource,
 * and no partial binding is returned.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.emptywidget.EmptyWidget;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.search.SearchView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import res.R;
import app.ui.shimmer.PageDescriptionRootBinding;
import app.ui.shimmer.PlainViewBinding;

public final class SearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the child with id pageDescription; the field name differs from the id.
   */
  @NonNull
  public final PageDescriptionRootBinding filters;

  /**
   * Built by PlainViewBinding.bind from the child with id searchEmptyState.
   */
  @NonNull
  public final PlainViewBinding emptyState;

  @NonNull
  public final EmptyWidget searchHeader;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final RecyclerView recentList;

  @NonNull
  public final FixedButtonView continueButton;

  @NonNull
  public final SearchView searchView;

  /**
   * Read from id searchLoader, not from skeletonLoader as in ContentLoaderBinding and
   * ListWithButtonBinding.
   */
  @NonNull
  public final SkeletonLoaderView loader;

  private SearchListBinding(@NonNull LinearLayout rootView,
      @NonNull PageDescriptionRootBinding filters, @NonNull PlainViewBinding emptyState,
      @NonNull EmptyWidget searchHeader,
      @NonNull RecyclerView resultsList, @NonNull RecyclerView recentList,
      @NonNull FixedButtonView continueButton, @NonNull SearchView searchView,
      @NonNull SkeletonLoaderView loader) {
    this.rootView = rootView;
    this.filters = filters;
    this.emptyState = emptyState;
    this.searchHeader = searchHeader;
    this.resultsList = resultsList;
    this.recentList = recentList;
    this.continueButton = continueButton;
    this.searchView = searchView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides only which missing id is reported: pageDescription is checked first,
      // so a layout lacking both it and searchView reports pageDescription.
      id = R.id.pageDescription;
      View filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }
      // Any exception from PageDescriptionRootBinding.bind propagates from here before
      // searchEmptyState and the later ids are looked up.
      PageDescriptionRootBinding filtersBinding = PageDescriptionRootBinding.bind(filters);

      id = R.id.searchEmptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      PlainViewBinding emptyStateBinding = PlainViewBinding.bind(emptyState);

      id = R.id.searchHeader;
      EmptyWidget searchHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchHeader == null) {
        break missingId;
      }

      id = R.id.resultsList;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.recentList;
      RecyclerView recentList = ViewBindings.findChildViewById(rootView, id);
      if (recentList == null) {
        break missingId;
      }

      id = R.id.continueButton;
      FixedButtonView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.searchLoader;
      SkeletonLoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of another class throws ClassCastException only
      // after every child was found.
      return new SearchListBinding((LinearLayout) rootView, filtersBinding, emptyStateBinding,
          searchHeader, resultsList, recentList, continueButton, searchView, loader);
    }
    // id holds the lookup that broke out, and getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

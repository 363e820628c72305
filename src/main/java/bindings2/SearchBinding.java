/*
 * Binds a search screen rooted at a CoordinatorLayout and gives typed access to its app bar, page
 * description, button, SearchView, frame container, two skeleton loaders, SwipeRefreshLayout and
 * RecyclerView. inflate creates the hierarchy and passes it to bind, which resolves every child in
 * a fixed order and throws, naming the first id it cannot find.
 */
package bindings2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;
import ge.bog.designsystem.components.search.SearchView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import r20.Ids;
import r20.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds the root itself rather than a looked-up child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final PageDescriptionView pageDescription;

  /**
   * Resolved through the searchButton id; pageDescription, the skeletons and recyclerView likewise
   * use search-prefixed ids, while appBar, frameLayout and swipeRefresh use unprefixed ones.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final SkeletonLoaderView skeletonFirst;

  @NonNull
  public final SkeletonLoaderView skeletonSecond;

  /**
   * Found independently of recyclerView; bind does not check how the two are nested.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  private SearchBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinator, @NonNull PageDescriptionView pageDescription,
      @NonNull Button button, @NonNull SearchView searchView, @NonNull FrameLayout frameLayout,
      @NonNull SkeletonLoaderView skeletonFirst, @NonNull SkeletonLoaderView skeletonSecond,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.pageDescription = pageDescription;
    this.button = button;
    this.searchView = searchView;
    this.frameLayout = frameLayout;
    this.skeletonFirst = skeletonFirst;
    this.skeletonSecond = skeletonSecond;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation uses parent only for layout parameters; the view is attached with addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(Layouts.search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out of this block with id still holding that
    // view's resource id; for example, a missing search view stops the search before frameLayout
    // and reports the searchView name.
    missingId: {
      id = Ids.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root cast comes after the app bar check, so a missing app bar is reported even when
      // the root is not a CoordinatorLayout.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = Ids.searchPageDescription;
      PageDescriptionView pageDescription =
          (PageDescriptionView) ViewBindings.findChildViewById(rootView, id);
      if (pageDescription == null) {
        break missingId;
      }

      id = Ids.searchButton;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = Ids.searchView;
      SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = Ids.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = Ids.searchSkeletonFirst;
      SkeletonLoaderView skeletonFirst =
          (SkeletonLoaderView) ViewBindings.findChildViewById(rootView, id);
      if (skeletonFirst == null) {
        break missingId;
      }

      id = Ids.searchSkeletonSecond;
      SkeletonLoaderView skeletonSecond =
          (SkeletonLoaderView) ViewBindings.findChildViewById(rootView, id);
      if (skeletonSecond == null) {
        break missingId;
      }

      id = Ids.swipeRefresh;
      SwipeRefreshLayout swipeRefresh =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = Ids.searchRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new SearchBinding((CoordinatorLayout) rootView, appBar, coordinator, pageDescription,
          button, searchView, frameLayout, skeletonFirst, skeletonSecond, swipeRefresh,
          recyclerView);
    }
    // Reached only through a break, so id always names a view that was searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

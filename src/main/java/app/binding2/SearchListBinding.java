/*
 * Gives typed access to the views of the search_list layout under a LinearLayout root. inflate
 * builds the tree and passes it to bind. bind finds the page description, list, search field and
 * loader by id, in that order. The included page description is wrapped in its own binding. The
 * first id not found is reported through a NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;
import ge.bog.designsystem.components.search.SearchView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;
import app.ui.shimmer.PageDescriptionViewBinding;

public final class SearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageDescriptionViewBinding pageDescription;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SkeletonLoaderView loader;

  private SearchListBinding(@NonNull LinearLayout rootView,
      @NonNull PageDescriptionViewBinding pageDescription,
      @NonNull RecyclerView list, @NonNull SearchView searchView,
      @NonNull SkeletonLoaderView loader) {
    this.rootView = rootView;
    this.pageDescription = pageDescription;
    this.list = list;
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
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params; the addView below attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    // Set before each lookup so the message names the view that broke the chain.
    int id;
    // Leaving this block means the view with the current id is missing.
    missingId: {
      id = ViewIds.pageDescription;
      View pageDescription = ViewBindings.findChildViewById(rootView, id);
      if (pageDescription == null) {
        break missingId;
      }
      // Bound before the other lookups, so an id missing inside the included layout throws first,
      // even if views of this layout are also missing.
      PageDescriptionViewBinding binding_pageDescription = PageDescriptionViewBinding.bind(pageDescription);

      id = ViewIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = ViewIds.loader;
      // The loader here is a descendant found by id, not the root, so it can be a different object
      // from getRoot.
      SkeletonLoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // Reached when all four lookups succeed. The root must be a LinearLayout, or this cast
      // throws.
      return new SearchListBinding((LinearLayout) rootView, binding_pageDescription, list,
          searchView, loader);
    }
    // Converts the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

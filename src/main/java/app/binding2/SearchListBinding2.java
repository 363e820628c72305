/*
 * Binds a list screen with a LinearLayout root. inflate creates the tree and bind collects a page
 * description, a RecyclerView, a SearchView and a skeleton loader by id, in that order. The first
 * lookup that returns null ends binding with a NullPointerException naming the missing id, so no
 * partially filled binding is ever returned.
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

import ge.bog.designsystem.components.pagedescription.PageDescriptionView;
import ge.bog.designsystem.components.search.SearchView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

public final class SearchListBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageDescriptionView pageDescription;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SkeletonLoaderView loader;

  private SearchListBinding2(@NonNull LinearLayout rootView,
      @NonNull PageDescriptionView pageDescription, @NonNull RecyclerView recyclerView,
      @NonNull SearchView searchView, @NonNull SkeletonLoaderView loader) {
    this.rootView = rootView;
    this.pageDescription = pageDescription;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. With attachToParent true, parent.addView appends it as
    // parent's last child before binding.
    View root = inflater.inflate(app.resources.LayoutIds.searchList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so the break reports the right view. A layout without
      // a SearchView leaves id at ViewIds.searchView, and the two earlier finds are dropped.
      id = app.resources.ViewIds.pageDescription;
      PageDescriptionView pageDescription = ViewBindings.findChildViewById(rootView, id);
      if (pageDescription == null) {
        break missingId;
      }

      id = app.resources.ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = app.resources.ViewIds.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = app.resources.ViewIds.loader;
      SkeletonLoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new SearchListBinding2((LinearLayout) rootView, pageDescription, recyclerView,
          searchView, loader);
    }
    // id here is the last value assigned before the break, which is the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

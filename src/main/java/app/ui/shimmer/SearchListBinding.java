/*
 * Binds a search screen laid out in a LinearLayout: a toolbar area bound through
 * PageDescriptionViewBinding, a RecyclerView, a SearchView and a SkeletonLoaderView. inflate
 * creates the layout and calls bind. bind finds each view by id in a fixed order and returns the
 * binding, throwing for the first view that is absent.
 */
package app.ui.shimmer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.search.SearchView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import ge.bog.shared.SharedIds;
import ge.bog.shared.SharedLayouts;

public final class SearchListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final SearchView searchView;

  /**
   * Nested binding for the included toolbar area, giving access to its description and action
   * button.
   */
  public final PageDescriptionViewBinding toolbarContent;

  public final SkeletonLoaderView loader;

  private SearchListBinding(LinearLayout rootView, PageDescriptionViewBinding toolbarContent,
      RecyclerView recyclerView, SearchView searchView, SkeletonLoaderView loader) {
    this.rootView = rootView;
    this.toolbarContent = toolbarContent;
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
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(SharedLayouts.search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    missingId: {
      id = SharedIds.toolbar_content;
      // Looked up as a plain View because only the nested bind below decides its type.
      View toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }
      // If the toolbar view lacks its action button, the nested bind throws its own exception
      // naming that id, and the remaining lookups here never run.
      PageDescriptionViewBinding binding_toolbarContent = PageDescriptionViewBinding.bind(toolbarContent);

      // Lookup order sets which id is reported: if both the list and the search view are missing,
      // the message names recycler_view.
      id = SharedIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = SharedIds.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = SharedIds.loader;
      SkeletonLoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast fails, and only after all four lookups
      // succeeded.
      return new SearchListBinding((LinearLayout) rootView, binding_toolbarContent, recyclerView,
          searchView, loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed holder for a search bar whose LinearLayout root holds a button and a search view. It has
 * no inflate method, only bind, so it is built from a view already in a tree, as
 * RefreshableListBinding does for its included search bar.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.search.SearchView;

import app.deeplink.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button button;

  @NonNull
  public final SearchView searchView;

  private SearchBarBinding(@NonNull LinearLayout root, @NonNull Button button,
      @NonNull SearchView searchView) {
    this.root = root;
    this.button = button;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The button is checked first; if it is missing, the search view is not looked up and the
    // message names searchButton.
    missingId: {
      id = ViewIds.searchButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SearchBarBinding((LinearLayout) rootView, button, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

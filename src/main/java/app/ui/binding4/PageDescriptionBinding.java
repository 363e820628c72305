/*
 * Binds the page_description layout, a LinearLayout root holding a page description view, a list
 * and a button, to typed fields. inflate creates the tree and calls bind, which finds the three
 * views in order and throws a NullPointerException naming the first id missing.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import feature.R;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;

public final class PageDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageDescriptionView pageDescription;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the view with id pageButton.
   */
  @NonNull
  public final Button button;

  private PageDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull PageDescriptionView pageDescription, @NonNull RecyclerView recyclerView,
      @NonNull Button button) {
    this.rootView = rootView;
    this.pageDescription = pageDescription;
    this.recyclerView = recyclerView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind must receive.
    // Attaching follows explicitly and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.page_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // With both pageDescription and recyclerView missing, the first break leaves id as
    // R.id.pageDescription, so only that name reaches the message.
    missingId: {
      id = R.id.pageDescription;
      PageDescriptionView pageDescription = ViewBindings.findChildViewById(rootView, id);
      if (pageDescription == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.pageButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; it runs only after all three lookups succeed.
      return new PageDescriptionBinding((LinearLayout) rootView, pageDescription, recyclerView,
          button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

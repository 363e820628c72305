/*
 * Binds the recycler_button layout: a LinearLayout root with an action button, a RecyclerView and
 * a nested page description block. bind finds list_button, recycler_view and page_description in
 * that order, throwing with the resource name of the first one missing. It wraps the page
 * description view in its own PageDescriptionViewBinding. inflate creates the layout detached,
 * optionally attaches it, and binds it.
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

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.shared.SharedIds;
import ge.bog.shared.SharedLayouts;

public final class RecyclerButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a nested binding, not a view, built from the page_description child.
   */
  @NonNull
  public final PageDescriptionViewBinding pageDescription;

  private RecyclerButtonBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull RecyclerView recyclerView, @NonNull PageDescriptionViewBinding pageDescription) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.pageDescription = pageDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = SharedIds.list_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = SharedIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = SharedIds.page_description;
      // Kept as a plain View; it is only passed to the nested binding's bind.
      View pageDescription = ViewBindings.findChildViewById(rootView, id);
      if (pageDescription == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here and passes straight to this method's
      // caller.
      PageDescriptionViewBinding binding_pageDescription = PageDescriptionViewBinding.bind(pageDescription);

      return new RecyclerButtonBinding((LinearLayout) rootView, actionButton, recyclerView,
          binding_pageDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecyclerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true needs a non-null parent for addView.
    View root = inflater.inflate(SharedLayouts.recycler_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

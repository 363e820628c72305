/*
 * Wraps a screen layout whose root is a CoordinatorLayout holding a LinearLayout content area, a
 * RecyclerView and a ToolbarView. inflate creates the layout and passes its root to bind, which
 * resolves the three children in order and throws with the first missing id. The root is exposed
 * twice, through getRoot and through container, and both point at the same object.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import ge.bog.designsystem.components.toolbar.ToolbarView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorListBinding implements ViewBinding {
  @NonNull private final CoordinatorLayout rootView;

  @NonNull public final CoordinatorLayout container;

  @NonNull public final LinearLayout content;

  @NonNull public final RecyclerView list;

  @NonNull public final ToolbarView toolbar;

  private CoordinatorListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout container, @NonNull LinearLayout content,
      @NonNull RecyclerView list, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params for the root; attaching happens below, and only
    // when requested.
    View root = inflater.inflate(xw.d_2.d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException before any id is checked.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = xw.c_2.i;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Lookups run content, list, toolbar; if list and toolbar are both absent, only the list id
      // is reported.
      id = xw.c_2.k;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = xw.c_2.G;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CoordinatorListBinding((CoordinatorLayout) rootView, container, content, list,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a coordinator-based list screen: a header container, two buttons, a RecyclerView and a
 * checkbox under a CoordinatorLayout root. inflate creates the tree from
 * LayoutIds.coordinatorList, optionally attaches it, and hands it to bind. bind looks up each of
 * the five views in a fixed order and builds one immutable holder, or stops at the first absent
 * view with an exception that names its ID. Callers keep the returned object and read its public
 * fields.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.res.ids.LayoutIds;
import app.res.ids.ResourceIds;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.checkbox.CheckboxView;

public final class CoordinatorListBinding implements ViewBinding {
  /**
   * bind casts the passed view to CoordinatorLayout, so only a tree with that root type can be
   * bound.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Filled from ResourceIds.header, not from an ID that matches the field name.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CheckboxView checkbox;

  private CoordinatorListBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final LinearLayout layout, @NonNull final Button primaryButton,
      @NonNull final Button secondaryButton, @NonNull final RecyclerView recyclerView,
      @NonNull final CheckboxView checkbox) {
    this.rootView = rootView;
    this.layout = layout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.recyclerView = recyclerView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing the parent with attachToRoot false yields correct layout params for the root without
    // adding it.
    final View root = inflater.inflate(LayoutIds.coordinatorList, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return CoordinatorListBinding.bind(root);
  }

  @NonNull
  public static CoordinatorListBinding bind(@NonNull final View rootView) {
    // Each required view is looked up in order; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Order is header, primary button, secondary button, list, checkbox; if several are absent,
      // only the first one in this order is reported.
      id = ResourceIds.header;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = ResourceIds.primaryButton;
      Button primaryButton = rootView.findViewById(id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.secondaryButton;
      Button secondaryButton = rootView.findViewById(id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.itemsRecycler;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.listCheckbox;
      CheckboxView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded; the root cast can still throw
      // ClassCastException.
      return new CoordinatorListBinding((CoordinatorLayout) rootView, layout, primaryButton,
          secondaryButton, recyclerView, checkbox);
    }
    // Reached only through a break, so id holds the failing lookup's ID; for example, a missing
    // list reports ResourceIds.itemsRecycler.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

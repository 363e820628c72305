/*
 * Holds typed references to the accordion screen's views: a CoordinatorLayout root, three icon
 * accordions, a nested scroll view and a toolbar. Both inflate overloads end in bind. bind looks
 * up each child by id in a fixed order and builds the instance only when every lookup succeeds. A
 * missing child ends bind with a NullPointerException naming that view's resource, so callers get
 * either a fully populated binding or none.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import ge.bog.designsystem.components.accordion.IconAccordionView;
import ge.bog.designsystem.components.toolbar.ToolbarView;

import res.LayoutIds;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccordionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final IconAccordionView firstAccordion;

  @NonNull
  public final IconAccordionView secondAccordion;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final IconAccordionView thirdAccordion;

  @NonNull
  public final ToolbarView toolbarView;

  private AccordionBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull IconAccordionView firstAccordion, @NonNull IconAccordionView secondAccordion,
      @NonNull NestedScrollView nestedScrollView, @NonNull IconAccordionView thirdAccordion,
      @NonNull ToolbarView toolbarView) {
    this.rootLayout = rootLayout;
    this.firstAccordion = firstAccordion;
    this.secondAccordion = secondAccordion;
    this.nestedScrollView = nestedScrollView;
    this.thirdAccordion = thirdAccordion;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AccordionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccordionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs; passing
    // true would return the parent instead. The root is added by hand afterwards, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.accordion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccordionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    // id is stored before each lookup, so a break leaves it naming exactly the first absent view.
    // findChildViewById searches the descendants of rootView and returns null when nothing
    // matches.
    missingId: {
      id = ViewIds.firstAccordion;
      IconAccordionView firstAccordion = ViewBindings.findChildViewById(rootView, id);
      if (firstAccordion == null) {
        break missingId;
      }

      id = ViewIds.secondAccordion;
      IconAccordionView secondAccordion = ViewBindings.findChildViewById(rootView, id);
      if (secondAccordion == null) {
        break missingId;
      }

      id = ViewIds.accordionNestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = ViewIds.thirdAccordion;
      IconAccordionView thirdAccordion = ViewBindings.findChildViewById(rootView, id);
      if (thirdAccordion == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups pass, so a root that is not a
      // CoordinatorLayout fails with ClassCastException rather than the missing-view error.
      return new AccordionBinding((CoordinatorLayout) rootView, firstAccordion, secondAccordion,
          nestedScrollView, thirdAccordion, toolbarView);
    }
    // Reached only through a break; getResourceName turns the stored id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

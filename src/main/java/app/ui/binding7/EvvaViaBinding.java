/*
 * View binding for a CoordinatorLayout screen holding an EvvaViaView and a ToolbarView. inflate
 * builds the tree and optionally attaches it. bind looks up both children by id and returns a
 * binding only when both are present.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.sharedui.presentation.evvavia.EvvaViaView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ids.LayoutIds;
import ids.ViewIds;

public final class EvvaViaBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final EvvaViaView evvaViaView;

  public final ToolbarView toolbar;

  private EvvaViaBinding(CoordinatorLayout rootView,
      EvvaViaView evvaViaView, ToolbarView toolbar) {
    this.rootView = rootView;
    this.evvaViaView = evvaViaView;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static EvvaViaBinding inflate(LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attaching, which leaves the caller to
    // add the root.
    return inflate(inflater, null, false);
  }

  public static EvvaViaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.pre_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EvvaViaBinding bind(View rootView) {
    // A missing required view leaves the block and reports the id that was looked up last.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if the first view is absent, the second is
      // never searched.
      id = ViewIds.pre_contract_principle_view;
      EvvaViaView evvaViaView = (EvvaViaView) ViewBindings.findChildViewById(rootView, id);
      if (evvaViaView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      ToolbarView toolbar = (ToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new EvvaViaBinding((CoordinatorLayout) rootView, evvaViaView, toolbar);
    }
    // getResourceName turns the numeric id into its resource name for the message, so a missing
    // toolbar reports the toolbar id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

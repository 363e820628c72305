/*
 * inflate builds the tree from a fixed layout id and hands its root to bind. bind checks for null
 * and casts the root, with no child lookup by id.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ge.bog.sharedui.presentation.evvavia.EvvaViaView;

import androidx.viewbinding.ViewBinding;

import ids.LayoutIds;

/**
 * Binding for a layout whose root view is itself the EvvaViaView.
 */
public final class EvvaViaViewBinding implements ViewBinding {
  private final EvvaViaView rootView;

  public final EvvaViaView evvaViaView;

  private EvvaViaViewBinding(EvvaViaView rootView,
      EvvaViaView evvaViaView) {
    this.rootView = rootView;
    this.evvaViaView = evvaViaView;
  }

  @Override
  public EvvaViaView getRoot() {
    return rootView;
  }

  public static EvvaViaViewBinding inflate(LayoutInflater inflater) {
    // Inflates detached with no parent, and the caller is responsible for adding the returned
    // root.
    return inflate(inflater, null, false);
  }

  public static EvvaViaViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.payment_firms_loan_form_pfl_pre_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EvvaViaViewBinding bind(View rootView) {
    // A null root fails fast with a NullPointerException naming rootView, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type makes this cast throw ClassCastException.
    EvvaViaView evvaViaView = (EvvaViaView) rootView;

    return new EvvaViaViewBinding((EvvaViaView) rootView, evvaViaView);
  }
}

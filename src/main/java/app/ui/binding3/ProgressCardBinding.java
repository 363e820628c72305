/*
 * Wraps a layout whose root view is a progress card, exposing it both as the binding root and as
 * the card field. inflate builds the view, and bind only rejects null and then casts.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ge.bog.designsystem.components.progresscard.ProgressCard;

import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;

public final class ProgressCardBinding implements ViewBinding {
  private final ProgressCard rootView;

  public final ProgressCard card;

  private ProgressCardBinding(ProgressCard rootView, ProgressCard card) {
    this.rootView = rootView;
    this.card = card;
  }

  @Override
  public ProgressCard getRoot() {
    return rootView;
  }

  public static ProgressCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.progressCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressCardBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive the same instance, and a root of another type throws ClassCastException
    // here.
    return new ProgressCardBinding((ProgressCard) rootView, (ProgressCard) rootView);
  }
}

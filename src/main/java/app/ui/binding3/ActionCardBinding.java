/*
 * Wraps a layout whose root view is itself the action card, exposing that one view both as the
 * binding root and as the card field. inflate builds the view from the layout resource and hands
 * it to bind, which only rejects null and casts.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ge.bog.designsystem.components.actioncard.ActionCardView;

import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;

public final class ActionCardBinding implements ViewBinding {
  private final ActionCardView rootView;

  public final ActionCardView card;

  private ActionCardBinding(ActionCardView rootView, ActionCardView card) {
    this.rootView = rootView;
    this.card = card;
  }

  @Override
  public ActionCardView getRoot() {
    return rootView;
  }

  public static ActionCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that the view is added at most once, by the addView call below;
    // the parent still supplies layout params during inflation.
    View root = inflater.inflate(LayoutIds.actionCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActionCardBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields get the same instance, and a root of any other type throws ClassCastException
    // here.
    return new ActionCardBinding((ActionCardView) rootView, (ActionCardView) rootView);
  }
}

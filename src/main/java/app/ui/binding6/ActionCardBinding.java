/*
 * Wraps a layout whose root view is an ActionCardView. inflate creates it from
 * LayoutIds.actionCardLayout, adds it to parent on request, and calls bind, which casts the root
 * so that getRoot and actionCard return the same view.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.ids.LayoutIds;
import ge.bog.designsystem.components.actioncard.ActionCardView;

public final class ActionCardBinding implements ViewBinding {
  @NonNull
  private final ActionCardView rootView;

  @NonNull
  public final ActionCardView actionCard;

  private ActionCardBinding(@NonNull ActionCardView rootView, @NonNull ActionCardView actionCard) {
    this.rootView = rootView;
    this.actionCard = actionCard;
  }

  @Override
  @NonNull
  public ActionCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView below does the attaching, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.actionCardLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ActionCardView actionCard = (ActionCardView) rootView;

    return new ActionCardBinding((ActionCardView) rootView, actionCard);
  }

}

/*
 * Wraps an inflated or existing ActionCardView so callers reach it through the ViewBinding
 * interface. inflate creates the view from its layout and hands it to bind, which only checks the
 * view for null and casts it.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.R;
import ge.bog.designsystem.components.actioncard.ActionCardView;

/**
 * Binding for R.layout.action_card_action_card_view whose only view is the ActionCardView root, so it exposes no
 * child fields.
 */
public final class ActionCardBinding implements ViewBinding {
  @NonNull
  private final ActionCardView rootView;

  private ActionCardBinding(@NonNull ActionCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ActionCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the view by hand lets the parent supply layout params while
    // the method still returns the card itself; when attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.action_card_action_card_view, parent, false);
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

    return new ActionCardBinding((ActionCardView) rootView);
  }
}

/*
 * Holds the action-card layout, whose root view is itself an ActionCardView: inflate creates that
 * view and passes it to bind, and bind can also wrap a view that already exists.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.R;
import ge.bog.designsystem.components.actioncard.ActionCardView;

@SuppressWarnings("all")
public final class ActionCardBinding3 implements ViewBinding {
  @NonNull
  private final ActionCardView rootView;

  private ActionCardBinding3(@NonNull ActionCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ActionCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionCardBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // done by hand below, so attachToParent set to true needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.action_card_action_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionCardBinding3 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with a ClassCastException.
    return new ActionCardBinding3((ActionCardView) rootView);
  }
}

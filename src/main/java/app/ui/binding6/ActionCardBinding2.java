/*
 * Wraps the action card layout, whose root is itself an ActionCardView, so the same view is
 * reachable both through getRoot and through the public toastShimmer field. inflate builds the
 * view and hands it to bind, which checks for null and casts the root without looking up any
 * children.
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

public final class ActionCardBinding2 implements ViewBinding {
  @NonNull
  private final ActionCardView rootView;

  @NonNull
  public final ActionCardView toastShimmer;

  private ActionCardBinding2(@NonNull ActionCardView rootView, @NonNull ActionCardView toastShimmer) {
    this.rootView = rootView;
    this.toastShimmer = toastShimmer;
  }

  @Override
  @NonNull
  public ActionCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionCardBinding2 bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView, before any cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens: toastShimmer is the root itself, and a root of any other class
    // throws ClassCastException here.
    ActionCardView toastShimmer = (ActionCardView) rootView;

    return new ActionCardBinding2((ActionCardView) rootView, toastShimmer);
  }

  @NonNull
  public static ActionCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.action_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

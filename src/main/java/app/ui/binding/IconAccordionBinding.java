/*
 * Binds a layout whose root view is itself an IconAccordionView. Both getRoot and the public
 * accordion field refer to that one object, and bind needs no id lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ge.bog.designsystem.components.accordion.IconAccordionView;

import resources.LayoutIds;
import androidx.viewbinding.ViewBinding;

/**
 * A ViewBinding for [LayoutIds.accordion]
 */
public final class IconAccordionBinding implements ViewBinding {
  @NonNull
  private final IconAccordionView root;

  @NonNull
  public final IconAccordionView accordion;

  private IconAccordionBinding(@NonNull final IconAccordionView root,
      @NonNull final IconAccordionView accordion) {
    this.root = root;
    this.accordion = accordion;
  }

  @Override
  @NonNull
  public IconAccordionView getRoot() {
    return root;
  }

  @NonNull
  public static IconAccordionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is accordionIconAccordionView, not the accordion id named in the
    // class comment.
    final View root = inflater.inflate(LayoutIds.accordionIconAccordionView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconAccordionBinding bind(@NonNull View rootView) {
    // The null check runs before the cast, so a null root gives a named NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the accordion, so no child lookup is needed. The cast throws
    // ClassCastException when the root is any other type.
    IconAccordionView iconAccordionView = (IconAccordionView) rootView;

    return new IconAccordionBinding((IconAccordionView) rootView, iconAccordionView);
  }
}

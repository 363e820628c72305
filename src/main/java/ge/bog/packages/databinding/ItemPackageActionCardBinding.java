/*
 * Wraps the item_package_action_card layout, whose root is itself the ActionCardView, so rootView
 * and card are the same object. inflate creates the layout and passes its root to bind, which only
 * casts it and looks up no children.
 */
package ge.bog.packages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ge.bog.businessbank.R;
import ge.bog.designsystem.components.actioncard.ActionCardView;

/**
 * Binding for a package action card row: the root is the card itself.
 */
public final class ItemPackageActionCardBinding implements ViewBinding {
  private final ActionCardView rootView;

  @NonNull
  public final ActionCardView card;

  private ItemPackageActionCardBinding(@NonNull ActionCardView rootView, @NonNull ActionCardView card) {
    this.rootView = rootView;
    this.card = card;
  }

  @Override
  @NonNull
  public ActionCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageActionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params during inflation; the root is added to it by
    // hand when attachToParent is true.
    View root = inflater.inflate(R.layout.item_package_action_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageActionCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not an ActionCardView fails here with ClassCastException.
    ActionCardView root = (ActionCardView) rootView;
    return new ItemPackageActionCardBinding(root, root);
  }
}

/*
 * Wraps a layout whose root view is itself an AmountSignBigBadgeView and exposes it through
 * getRoot with no child lookups; inflateWithParent builds the view and bind wraps one that already
 * exists.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ge.bog.designsystem.components.amountbadge.AmountSignBigBadgeView;
import app.resources.LayoutIds;

public final class AmountSignBadgeBinding implements ViewBinding {
  @NonNull
  private final AmountSignBigBadgeView rootView;

  private AmountSignBadgeBinding(@NonNull AmountSignBigBadgeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AmountSignBigBadgeView getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountSignBadgeBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflated detached so the returned view is the layout's own root; attaching happens below
    // only on request, so parent must be non-null whenever attachToRoot is true.
    View root = inflater.inflate(LayoutIds.amount_sign_badge, parent, false);

    if (attachToRoot) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static AmountSignBadgeBinding bind(@NonNull View rootView) {
    // A cast of null would succeed, so this check is what stops a binding with a null root from
    // being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AmountSignBadgeBinding((AmountSignBigBadgeView) rootView);
  }
}

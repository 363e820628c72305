/*
 * Wraps a layout whose single view is a CurrencyBadgeView. inflate creates it and bind casts the
 * root, which serves as both the root and the badge field.
 */
package app.ui.shimmer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ge.bog.designsystem.components.currencybadge.CurrencyBadgeView;

import ge.bog.shared.SharedLayouts;

public final class CurrencyBadgeBinding implements ViewBinding {
  private final CurrencyBadgeView rootView;

  public final CurrencyBadgeView badge;

  private CurrencyBadgeBinding(CurrencyBadgeView rootView, CurrencyBadgeView badge) {
    this.rootView = rootView;
    this.badge = badge;
  }

  @Override
  @NonNull
  public CurrencyBadgeView getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens afterwards through addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(SharedLayouts.currency_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyBadgeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is needed: the badge is the root itself, and a root of any other type throws
    // ClassCastException.
    CurrencyBadgeView badge = (CurrencyBadgeView) rootView;

    return new CurrencyBadgeBinding((CurrencyBadgeView) rootView, badge);
  }
}

/*
 * Wraps a view that is itself a CurrencyBadgeView and has no children to look up. bind casts the
 * given view and stores it both as the root and as currencyBadge, so both fields refer to the same
 * object.
 */
package app.ui.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ge.bog.designsystem.components.currencybadge.CurrencyBadgeView;

public final class CurrencyBadgeBinding2 implements ViewBinding {
  @NonNull
  private final CurrencyBadgeView rootView;

  @NonNull
  public final CurrencyBadgeView currencyBadge;

  private CurrencyBadgeBinding2(@NonNull CurrencyBadgeView rootView,
      @NonNull CurrencyBadgeView currencyBadge) {
    this.rootView = rootView;
    this.currencyBadge = currencyBadge;
  }

  @Override
  @NonNull
  public CurrencyBadgeView getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyBadgeBinding2 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other type fails here with a ClassCastException.
    CurrencyBadgeView currencyBadge = (CurrencyBadgeView) rootView;

    return new CurrencyBadgeBinding2((CurrencyBadgeView) rootView, currencyBadge);
  }
}

/*
 * Exposes BusinessOffersDashboardViewModel's name string as a Dagger factory. get delegates to the
 * static method, whose null check throws NullPointerException on null; the constant rules that
 * out.
 */
package ge.bog.offers.presentation.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusinessOffersDashboardViewModelKey implements Factory<String> {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(BusinessOffersDashboardViewModelName.getViewModelName());
  }

  @Override
  public String get() {
    return getViewModelKey();
  }
}

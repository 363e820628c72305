package ge.bog.offers.presentation.dashboard;

import le.c_2;
import le.f_2;

/**
 * Supplies the view model key, derived from the class name string.
 */
public final class BusinessOffersDashboardViewModelKey implements c_2<String> {
  public static String getViewModelKey() {
    return f_2.d(BusinessOffersDashboardViewModelName.getViewModelName());
  }
}

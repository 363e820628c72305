/*
 * Returns BusinessOffersDashboardViewModel's fully qualified class name as a constant string.
 */
package ge.bog.offers.presentation.dashboard;

public final class BusinessOffersDashboardViewModelName {
  public static String getViewModelName() {
    return "ge.bog.offers.presentation.dashboard.BusinessOffersDashboardViewModel";
  }
}

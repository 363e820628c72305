/*
 * Static setter that stores the given view model factory in the filter activity's factory field.
 */
package ge.bog.offers.presentation.filter;

public final class BusinessOffersFilterInjectionHelper {
  public static void injectFactory(BusinessOffersFilterActivity instance,
      BusinessOffersFilterViewModel.Factory factory) {
    instance.factory = factory;
  }
}

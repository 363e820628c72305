/*
 * Static setter that stores the view model factory in the list activity's viewModelFactory field.
 */
package ge.bog.offers.presentation.list;

public final class BusinessOffersInjectionHelper {
  public static void injectFactory(BusinessOffersActivity instance,
      BusinessOffersViewModel.Factory factory) {
    instance.viewModelFactory = factory;
  }
}

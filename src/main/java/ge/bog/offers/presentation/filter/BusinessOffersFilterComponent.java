/*
 * Member-injection entry point that the filter activity's base class calls once.
 */
package ge.bog.offers.presentation.filter;

public interface BusinessOffersFilterComponent {
  void inject(BusinessOffersFilterActivity activity);
}

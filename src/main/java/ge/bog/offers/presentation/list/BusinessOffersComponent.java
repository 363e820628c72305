/*
 * Member-injection entry point that the offers list activity's base class calls once.
 */
package ge.bog.offers.presentation.list;

public interface BusinessOffersComponent {
  void inject(BusinessOffersActivity activity);
}

/*
 * Member-injection entry point that the leading activity's base class calls once.
 */
package ge.bog.offers.presentation.leading;

public interface BusinessOfferLeadingComponent {
  void inject(BusinessOfferLeadingActivity activity);
}

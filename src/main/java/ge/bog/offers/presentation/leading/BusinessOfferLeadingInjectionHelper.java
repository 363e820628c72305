/*
 * Static setter that stores the OfferLeadingViewModel factory in the leading activity's factory
 * field.
 */
package ge.bog.offers.presentation.leading;

public final class BusinessOfferLeadingInjectionHelper {
  public static void injectFactory(BusinessOfferLeadingActivity instance,
      OfferLeadingViewModel.Factory factory) {
    instance.factory = factory;
  }
}

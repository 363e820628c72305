/*
 * Cast target of the component, which fills a BusinessOfferDetailsActivity's fields.
 */
package ge.bog.offers.presentation.details;

public interface BusinessOfferDetailsInjector
{
	void injectOfferDetails(BusinessOfferDetailsActivity offerDetailsActivity);
}

/*
 * Cast target of the component, which fills a BusinessOffersDashboardActivity's fields.
 */
package ge.bog.offers.presentation.dashboard;

public interface BusinessOffersDashboardInjector
{
	void injectDashboard(BusinessOffersDashboardActivity offersDashboardActivity);
}

/*
 * Cast target of the component, which fills a MerchantsActivity's fields.
 */
package ge.bog.merchants.presentation;

public interface MerchantsInjector
{
	void injectMerchants(MerchantsActivity merchantsActivity);
}

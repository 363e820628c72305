/*
 * Cast target of the component, which fills a MerchantOperationsFilterActivity's fields.
 */
package ge.bog.merchants.presentation.filter;

public interface MerchantOperationsFilterInjector
{
	void injectFilter(MerchantOperationsFilterActivity filterActivity);
}

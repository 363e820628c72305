/*
 * Cast target of the component, which fills a MerchantOperationDetailsActivity's fields.
 */
package ge.bog.merchants.presentation.details;

public interface MerchantOperationDetailsInjector
{
	void injectDetails(MerchantOperationDetailsActivity merchantOperationDetailsActivity);
}

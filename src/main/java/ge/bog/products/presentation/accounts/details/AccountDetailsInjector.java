/*
 * Cast target of AccountDetailsBaseActivity's component when it injects an AccountDetailsActivity.
 */
package ge.bog.products.presentation.accounts.details;

public interface AccountDetailsInjector {
    void injectAccountDetails(AccountDetailsActivity activity);
}

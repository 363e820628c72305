/*
 * Declares the single method that injects dependencies into a CardDetailsActivity.
 */
package ge.bog.products.presentation.accounts.cards;

public interface CardDetailsComponent {
	void inject(CardDetailsActivity cardDetailsActivity);
}

/*
 * Returns the fully qualified CardDetailsViewModel class name as a constant string, read by
 * CardDetailsViewModelKey.
 */
package ge.bog.products.presentation.accounts.cards;

public final class CardDetailsViewModelClassName {
	public static String getViewModelClassName() {
		return "ge.bog.products.presentation.accounts.cards.CardDetailsViewModel";
	}
}

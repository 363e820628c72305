/*
 * Returns a fixed, fully qualified view model class name, used as a key.
 */
package cardname;

public final class ChangeCardNameViewModelKey {
	public static String getClassName() {
		return "ge.bog.products.presentation.accounts.cards.changename.ChangeCardNameViewModel";
	}
}

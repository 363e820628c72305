/*
 * Supplies a constant fully qualified view model class name, used as a key.
 */
package settings.language;

public final class ChangeLanguageViewModelKey {
	public static String getClassName() {
		return "ge.bog.settings.presentation.settings.language.ChangeLanguageViewModel";
	}
}

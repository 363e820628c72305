package settings.language;

import le.c_2;
import le.f_2;

/**
 * Exposes the view model class name, passed through f_2.d, as the key.
 */
public final class ChangeLanguageQualifier implements c_2<String> {
	public static String getKey() {
		return f_2.d(ChangeLanguageViewModelKey.getClassName());
	}
}

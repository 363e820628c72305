package settings.language;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the view model class name, passed through Preconditions.checkNotNullFromProvides, as the key.
 */
public final class ChangeLanguageQualifier implements Factory<String> {
	public static String getKey() {
		return Preconditions.checkNotNullFromProvides(ChangeLanguageViewModelKey.getClassName());
	}

	@Override
	public String get() {
		return getKey();
	}
}

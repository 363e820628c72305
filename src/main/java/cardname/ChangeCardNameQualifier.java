package cardname;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the view model class name, passed through Preconditions.checkNotNullFromProvides, as the key.
 */
public final class ChangeCardNameQualifier implements Factory<String> {
	@Override
	public String get() {
		return getKey();
	}

	public static String getKey() {
		return Preconditions.checkNotNullFromProvides(ChangeCardNameViewModelKey.getClassName());
	}
}

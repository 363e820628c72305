package applicationslist;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Key for the active applications list view model.
 */
public final class ActiveApplicationsViewModelKey implements Factory<String> {
    @Override
    public String get() {
        return getKey();
    }

    /**
     * Returns the view model key.
     */
    public static String getKey() {
        // The key is derived from the class name, so renaming that name changes the key.
        return Preconditions
                .checkNotNullFromProvides(ActiveApplicationsViewModelName.getClassName());
    }
}

package deposit5;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Key for the deposits view model.
 */
public final class DepositsViewModelKey implements Factory<String> {
    @Override
    public String get() {
        return getKey();
    }

    /**
     * Returns the view model key.
     */
    public static String getKey() {
        // The key follows from the class name string.
        return Preconditions
                .checkNotNullFromProvides(DepositsViewModelName.getClassName());
    }
}

package brilelia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view-model class name string through the Factory provider interface.
 */
public final class BrileLiaClassNameProvider implements Factory<String> {

    public static String getInstance() {
        // Computed on every call, so no state is held.
        return Preconditions.checkNotNullFromProvides(BrileLiaClassName.getClassName());
    }

    @Override
    public String get() {
        return getInstance();
    }
}

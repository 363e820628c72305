package app.banks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelClassNameProvider implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    /**
     * Exposes the class name string as a static call, passed through Preconditions.d.
     */
    public static String provide() {
        return Preconditions.checkNotNullFromProvides(ViewModelClassNames.getClassName());
    }
}

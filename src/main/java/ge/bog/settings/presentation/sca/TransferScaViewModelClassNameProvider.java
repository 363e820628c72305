package ge.bog.settings.presentation.sca;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Provides the class name of the transfer SCA settings ViewModel, passed through Preconditions.
 */
public final class TransferScaViewModelClassNameProvider implements Factory<String> {
    @Override
    public String get() {
        return getViewModelClassName();
    }

    /**
     * Returns the KeyEncoder output, not the plain name.
     */
    public static String getViewModelClassName() {
        return Preconditions.checkNotNullFromProvides(TransferScaViewModelClassName.getViewModelClassName());
    }
}

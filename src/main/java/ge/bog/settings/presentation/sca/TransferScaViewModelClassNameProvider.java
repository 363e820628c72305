package ge.bog.settings.presentation.sca;

import keys.KeyEncoder;
import keys.KeyProvider;

/**
 * Provides the class name of the transfer SCA settings ViewModel, passed through KeyEncoder.
 */
public final class TransferScaViewModelClassNameProvider implements KeyProvider<String> {
    /**
     * Returns the KeyEncoder output, not the plain name.
     */
    public static String getViewModelClassName() {
        return KeyEncoder.encode(TransferScaViewModelClassName.getViewModelClassName());
    }
}

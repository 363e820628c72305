package deposit5;

import app.chat.presentation.KeyEncoder;
import app.chat.presentation.KeyProvider;

/**
 * Key for the deposits view model.
 */
public final class DepositsViewModelKey implements KeyProvider<String> {
    /**
     * Returns the view model key.
     */
    public static String getKey() {
        // The key follows from the class name string.
        return KeyEncoder
                .encode(DepositsViewModelName.getClassName());
    }
}

package applicationslist;

import app.chat.presentation.KeyEncoder;
import app.chat.presentation.KeyProvider;

/**
 * Key for the active applications list view model.
 */
public final class ActiveApplicationsViewModelKey implements KeyProvider<String> {
    /**
     * Returns the view model key.
     */
    public static String getKey() {
        // The key is derived from the class name, so renaming that name changes the key.
        return KeyEncoder
                .encode(ActiveApplicationsViewModelName.getClassName());
    }
}

/*
 * Assigns the given ViewModelProvider.Factory straight into the fragment's viewModelFactory field,
 * with no checks.
 */
package app.chat7;

import androidx.lifecycle.ViewModelProvider;

public final class FragmentFieldSetters {
    public static void setDefaultFactory(final ConversationOverlayFragment fragment,
            final ViewModelProvider.Factory screenFactory) {
        fragment.viewModelFactory = screenFactory;
    }
}

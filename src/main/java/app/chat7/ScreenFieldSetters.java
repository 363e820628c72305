package app.chat7;

import chat.presentation.ScaVerificationFragmentFactory;
import app.common.DownloadManager;

/**
 * Field setters for {@link ChatFragment}.
 */
public final class ScreenFieldSetters {
    /**
     * Injects fields into the given instance.
     */
    public static void setEventHandler(final ChatFragment instance, final DownloadManager fileManager) {
        // Writes the field directly, so it must be accessible within this package.
        instance.downloadManager = fileManager;
    }

    /**
     * Passes the dialog factory to the given fragment.
     */
    public static void forwardEvent(final ChatFragment fragment, final ScaVerificationFragmentFactory dialogFactory) {
        // Goes through the setter rather than a field, so any logic in the setter runs.
        fragment.setDialogFactory(dialogFactory);
    }
}

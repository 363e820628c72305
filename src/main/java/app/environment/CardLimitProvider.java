package app.environment;

import app.clipboard.ClipboardView;
import app.preferences2.ClipDataHashStore;

public final class CardLimitProvider implements le.c_2<ClipboardView> {
    /**
     * Builds the preferences-backed clipboard view over the given hash store.
     */
    public static ClipboardView provide(EnvironmentConfig config, ClipDataHashStore dataStore) {
        return le.f_2.d(config.createClipboardPreferencesHandler(dataStore));
    }
}

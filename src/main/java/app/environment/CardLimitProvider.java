/*
 * Wraps config.createClipboardPreferencesHandler(dataStore) in checkNotNullFromProvides, so a null
 * handler fails at once instead of being injected.
 */
package app.environment;

import app.clipboard.ClipboardView;
import app.preferences2.ClipDataHashStore;

public final class CardLimitProvider {
    public static ClipboardView provide(EnvironmentConfig config, ClipDataHashStore dataStore) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(config.createClipboardPreferencesHandler(dataStore));
    }
}

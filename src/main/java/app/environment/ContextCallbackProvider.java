/*
 * Returns config.createClipboardHandler(context, dataStore) as a ClipboardHelper, passed through
 * checkNotNullFromProvides so a null result throws rather than propagating.
 */
package app.environment;

import android.content.Context;

import app.clipboard.ClipboardHelper;
import app.preferences2.ClipDataHashStore;

public final class ContextCallbackProvider {
    public static ClipboardHelper provide(EnvironmentConfig config, Context context, ClipDataHashStore dataStore) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(config.createClipboardHandler(context, dataStore));
    }
}

/*
 * Returns config.signInActivityComponent(context) after checkNotNullFromProvides, so a null
 * ComponentName is rejected at provision time.
 */
package app.environment;

import android.content.ComponentName;
import android.content.Context;

public final class ContextComponentProvider {
    public static ComponentName provide(EnvironmentConfig config, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(config.signInActivityComponent(context));
    }
}

/*
 * Returns config.homeActivityComponent(context) after Dagger's non-null check, which rejects a
 * null ComponentName.
 */
package app.environment;

import android.content.ComponentName;
import android.content.Context;

public final class ComponentNameProvider {
    public static ComponentName provide(EnvironmentConfig config, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(config.homeActivityComponent(context));
    }
}

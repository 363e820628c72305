package app.environment;

import android.content.ComponentName;
import android.content.Context;

public final class ContextComponentProvider implements le.c_2<ComponentName> {
    /**
     * Resolves the sign-in activity component using the supplied context.
     */
    public static ComponentName provide(EnvironmentConfig config, Context context) {
        return le.f_2.d(config.signInActivityComponent(context));
    }
}

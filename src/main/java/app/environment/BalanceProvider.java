package app.environment;

import app.auth.session.SessionManager;

/**
 * Exposes config.createSessionManager() as a static call, passed through dagger.internal.Preconditions.d.
 */
public final class BalanceProvider {
    public static SessionManager provide(EnvironmentConfig config) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(config.createSessionManager());
    }
}

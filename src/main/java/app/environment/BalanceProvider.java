package app.environment;

import app.auth.session.SessionManager;

/**
 * Exposes config.createSessionManager() as a static call, passed through dagger.internal.Preconditions.d.
 */
public final class BalanceProvider implements dagger.internal.Factory<SessionManager> {
    public static SessionManager provide(EnvironmentConfig config) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(config.createSessionManager());
    }
}

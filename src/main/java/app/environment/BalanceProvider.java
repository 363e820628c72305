package app.environment;

import app.auth.session.SessionManager;

/**
 * Exposes config.createSessionManager() as a static call, passed through le.f_2.d.
 */
public final class BalanceProvider implements le.c_2<SessionManager> {
    public static SessionManager provide(EnvironmentConfig config) {
        return le.f_2.d(config.createSessionManager());
    }
}

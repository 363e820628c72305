package app.environment;

import ge.bog.shared.TargetEnvironment;

public final class EnvironmentKeyProvider implements le.c_2<String> {
    /**
     * The open-banking auth URL depends on the target environment passed in.
     */
    public static String provide(EnvironmentConfig config, TargetEnvironment environment) {
        return le.f_2.d(config.openBankingAuthUrlFor(environment));
    }
}

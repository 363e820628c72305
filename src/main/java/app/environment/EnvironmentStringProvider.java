package app.environment;

import ge.bog.shared.TargetEnvironment;

public final class EnvironmentStringProvider implements le.c_2<String> {
    /**
     * The export URL depends on the target environment, so each environment gets its own.
     */
    public static String provide(EnvironmentConfig config, TargetEnvironment environment) {
        return le.f_2.d(config.documentExportUrlFor(environment));
    }
}

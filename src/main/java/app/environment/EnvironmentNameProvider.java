package app.environment;

import ge.bog.shared.TargetEnvironment;

public final class EnvironmentNameProvider implements le.c_2<String> {
    /**
     * The files URL depends on the target environment, so each environment gets its own.
     */
    public static String provide(EnvironmentConfig config, TargetEnvironment environment) {
        return le.f_2.d(config.filesUrlFor(environment));
    }
}

/*
 * Returns config.documentExportUrlFor(environment), passed through checkNotNullFromProvides so a
 * null string fails at provision time.
 */
package app.environment;

import ge.bog.shared.TargetEnvironment;

public final class EnvironmentStringProvider {
    public static String provide(EnvironmentConfig config, TargetEnvironment environment) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(config.documentExportUrlFor(environment));
    }
}

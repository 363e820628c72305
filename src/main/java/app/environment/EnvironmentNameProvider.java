/*
 * Returns config.filesUrlFor(environment) as a String, checked non-null by
 * checkNotNullFromProvides before it is provided.
 */
package app.environment;

import ge.bog.shared.TargetEnvironment;

public final class EnvironmentNameProvider {
    public static String provide(EnvironmentConfig config, TargetEnvironment environment) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(config.filesUrlFor(environment));
    }
}

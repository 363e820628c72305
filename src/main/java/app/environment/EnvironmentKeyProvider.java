/*
 * Returns config.openBankingAuthUrlFor(environment) as a String, checked non-null by
 * checkNotNullFromProvides before it is provided.
 */
package app.environment;

import ge.bog.shared.TargetEnvironment;

public final class EnvironmentKeyProvider {
    public static String provide(EnvironmentConfig config, TargetEnvironment environment) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(config.openBankingAuthUrlFor(environment));
    }
}

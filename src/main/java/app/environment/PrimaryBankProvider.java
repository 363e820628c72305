/*
 * Returns config.createFirstEnvironmentSet() as an EnvironmentPropertiesMap, rejecting a null
 * result through checkNotNullFromProvides.
 */
package app.environment;

import ge.bog.shared.EnvironmentPropertiesMap;

public final class PrimaryBankProvider {
    public static EnvironmentPropertiesMap provide(EnvironmentConfig config) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(config.createFirstEnvironmentSet());
    }
}

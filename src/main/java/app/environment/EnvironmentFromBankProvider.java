/*
 * Returns config.resolveSelectedEnvironment(settings, map) as a TargetEnvironment, guarded by
 * checkNotNullFromProvides so a null resolution fails instead of being handed to dependents.
 */
package app.environment;

import ge.bog.shared.EnvironmentPropertiesMap;
import ge.bog.shared.TargetEnvironment;

import app.preferences2.AppSettings;

public final class EnvironmentFromBankProvider {
    public static TargetEnvironment provide(EnvironmentConfig config, AppSettings settings, EnvironmentPropertiesMap map) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(config.resolveSelectedEnvironment(settings, map));
    }
}

package app.environment;

import ge.bog.shared.EnvironmentPropertiesMap;
import ge.bog.shared.TargetEnvironment;

import app.preferences2.AppSettings;

public final class EnvironmentFromBankProvider implements le.c_2<TargetEnvironment> {
    /**
     * Picks the selected environment from the stored settings and the given environment map.
     */
    public static TargetEnvironment provide(EnvironmentConfig config, AppSettings settings, EnvironmentPropertiesMap map) {
        return le.f_2.d(config.resolveSelectedEnvironment(settings, map));
    }
}

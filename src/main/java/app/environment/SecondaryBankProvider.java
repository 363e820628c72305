package app.environment;

import ge.bog.shared.EnvironmentPropertiesMap;

public final class SecondaryBankProvider implements le.c_2<EnvironmentPropertiesMap> {
    /**
     * Builds the second environment set; PrimaryBankProvider builds the first.
     */
    public static EnvironmentPropertiesMap provide(EnvironmentConfig config) {
        return le.f_2.d(config.createSecondEnvironmentSet());
    }
}

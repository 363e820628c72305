package app.environment;

import ge.bog.shared.EnvironmentPropertiesMap;

public final class PrimaryBankProvider implements le.c_2<EnvironmentPropertiesMap> {
    /**
     * Builds the first environment set; SecondaryBankProvider builds the second.
     */
    public static EnvironmentPropertiesMap provide(EnvironmentConfig config) {
        return le.f_2.d(config.createFirstEnvironmentSet());
    }
}

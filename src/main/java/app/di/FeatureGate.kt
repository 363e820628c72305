package app.di

/**
 * Single switch for the feature, decided by one configured version check.
 */
object FeatureGate {

    // Enabled only when the configured version is 76.
    fun isEnabled(): Boolean = EnvironmentUrls.CONFIG_VERSION == 76

}

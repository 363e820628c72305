package app.environment

import ge.bog.shared.EnvironmentType

// Environment used when the app preferences hold no environment type
public object EnvironmentDefaults {

    /** Setting (system property) that names the default environment, e.g. `LOCAL`. */
    const val ENVIRONMENT_PROPERTY = "app.environment"

    /**
     * Resolved once, when the object first loads, from the `app.environment` setting or else
     * the fixed name, so any failure happens on first access.
     */
    private val defaultEnvironment: EnvironmentType = EnvironmentType.fromName(System.getProperty(ENVIRONMENT_PROPERTY) ?: "PRODUCTION_M4B")

    @JvmStatic
    public fun getDefaultEnvironment(): EnvironmentType = defaultEnvironment
}

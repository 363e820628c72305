package app.environment

import ge.bog.shared.EnvironmentType

// Environment used when the app preferences hold no environment type
public object EnvironmentDefaults {

    /**
     * Resolved once, when the object first loads; fromName is given a fixed name, so any failure
     * happens on first access.
     */
    private val defaultEnvironment: EnvironmentType = EnvironmentType.fromName("PRODUCTION_M4B")

    @JvmStatic
    public fun getDefaultEnvironment(): EnvironmentType = defaultEnvironment
}

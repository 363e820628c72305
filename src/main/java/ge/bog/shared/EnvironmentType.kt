package ge.bog.shared

import androidx.annotation.Keep

/**
 *
 * Represents supported application environments.
 *
 */
@Keep enum class EnvironmentType {
    DEVELOPMENT,
    STAGING,
    BETA,
    PRE_PRODUCTION,
    PRODUCTION,

    /** The local stand-in servers on this machine (stubs/localserver), for runs and tests. */
    LOCAL;

    companion object {
        /**
         *
         * Returns the first type whose name the given string starts with, ignoring case
         */
        fun fromName(name:String): EnvironmentType {
            // Throws IllegalArgumentException when no name matches. Entries are tried in
            // declaration order, so "STAGING_2" resolves to STAGING.
            return requireNotNull(values()
                    .firstOrNull { name.startsWith(it.name, true) })
        }
    }

}

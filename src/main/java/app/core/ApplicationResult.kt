package app.core

import profiling.ProfilingScreen

/**
 * A device-profiling screen key that applies only while its rule holds, e.g. the signing details
 * screen is profiled only for the kinds of documents the rule accepts.
 */
class ApplicationResult(val key: String, private val rule: () -> Boolean) {

    /**
     * The screen to profile under [key], or null when the rule does not hold.
     */
    fun profilingScreen(): ProfilingScreen? = if (rule()) ProfilingScreen.fromKey(key) else null

    companion object {
        fun create(key: String, rule: () -> Boolean): ApplicationResult = ApplicationResult(key, rule)
    }
}

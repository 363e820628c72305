package profiling

/**
 * A screen whose operations are device-profiled (ThreatMetrix), named by its profiling key, for
 * example "M4B_CARD_UNBLOCK".
 */
data class ProfilingScreen(val key: String) {

    companion object {
        @JvmStatic
        fun fromKey(key: String): ProfilingScreen = ProfilingScreen(key)
    }
}

package solnedor

import ge.bog.sso_client.tmx_profiling.TMXFlags

/** Whether profiling is switched on for [flagKey]; a key the settings do not list is off. */
fun TMXFlags.getFlagValue(flagKey: String): Boolean = this[flagKey] ?: false

/*
 * Keeps per-launcher view counts in a ModuleLogStore. Each increment reads the whole stored map,
 * copies it, bumps one entry and writes the full map back.
 */
package app.analytics3

import ge.bog.analytics.domain.model.ModuleLog
import ge.bog.shared.domain.model.LauncherType
import app.preferences3.ModuleLogStore

class AppInsightsModuleLogTracker(private val appInsightsPreferences: ModuleLogStore) : ModuleLogTracker {

    override fun clearLogs() {
        appInsightsPreferences.moduleLogs = emptyMap()
    }

    override fun incrementViewCount(moduleType: LauncherType) {
        val logs = appInsightsPreferences.moduleLogs?.toMutableMap() ?: mutableMapOf()

        // A launcher seen for the first time starts at ModuleLog(0), so its first call leaves
        // viewCount at 1.
        logs.getOrPut(moduleType) { ModuleLog(0) }.viewCount++

        appInsightsPreferences.moduleLogs = logs
    }

    override fun getModuleLog(launcherType: LauncherType): ModuleLog? {
        val logs = appInsightsPreferences.moduleLogs ?: return null
        return logs[launcherType]
    }
}

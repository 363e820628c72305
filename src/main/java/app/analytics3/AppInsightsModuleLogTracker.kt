package app.analytics3

import ge.bog.analytics.domain.model.ModuleLog
import ge.bog.shared.domain.model.LauncherType
import preferences.AppInsightsPreferences

class AppInsightsModuleLogTracker(private val appInsightsPreferences: AppInsightsPreferences) : ModuleLogTracker {

    override fun clearLogs() {
        appInsightsPreferences.setModuleLogs(emptyMap())
    }

    override fun incrementViewCount(moduleType: LauncherType) {
        val logs = appInsightsPreferences.getModuleLogs()?.toMutableMap() ?: mutableMapOf()

        // Mutates the stored ModuleLog in place, so the map written back holds the incremented
        // count; a first view starts at 0 and becomes 1.
        logs.getOrPut(moduleType) { ModuleLog(0) }.viewCount++

        appInsightsPreferences.setModuleLogs(logs)
    }

    override fun getModuleLog(launcherType: LauncherType): ModuleLog? {
        val logs = appInsightsPreferences.getModuleLogs() ?: return null
        return logs[launcherType]
    }
}

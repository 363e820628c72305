/*
 * Declares how per-launcher module view logs are cleared, incremented and read.
 */
package app.analytics3

import ge.bog.analytics.domain.model.ModuleLog
import ge.bog.shared.domain.model.LauncherType

interface ModuleLogTracker {
    fun clearLogs()
    fun incrementViewCount(moduleType: LauncherType)
    fun getModuleLog(launcherType: LauncherType): ModuleLog?
}

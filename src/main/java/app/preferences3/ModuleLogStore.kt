/*
 * Declares a readable and writable map of module logs keyed by launcher type.
 */
package app.preferences3

import ge.bog.analytics.domain.model.ModuleLog
import ge.bog.shared.domain.model.LauncherType

interface ModuleLogStore {
    var moduleLogs: Map<LauncherType, ModuleLog>?
}

/*
 * Holds a LoggerService as a private constructor property and declares no members.
 */
package feature.settings

import app.apollo2.LoggerService

class SettingsViewModel2(
    private val repository: LoggerService
)

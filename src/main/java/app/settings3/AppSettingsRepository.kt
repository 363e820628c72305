/*
 * Settings access: refresh from server, read by key, clear.
 */
package app.settings3

import io.reactivex.Completable

interface AppSettingsRepository {
    fun refreshSettings(): Completable

    fun getSetting(key: String): String?

    fun clearSettings(): Completable
}

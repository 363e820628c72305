/*
 * Keeps settings in sync by downloading them remotely and caching them locally. Reads and clears
 * go only to the local source.
 */
package app.settings3

import ge.bog.sso_client.models.AppSettings
import io.reactivex.Completable

class AppSettingsRepositoryImpl(
    private val localDataSource: AppSettingsLocalDataSource,
    private val remoteDataSource: AppSettingsRemoteDataSource
): AppSettingsRepository {

    private fun saveToLocal(settings: List<AppSettings>): Completable = localDataSource.saveSettings(settings)

    override fun getSetting(key: String): String? = localDataSource.getSetting(key)?.propertyValue

    override fun clearSettings(): Completable = localDataSource.clear()

    /**
     * The local save is subscribed only after the remote Single succeeds, so a failed download
     * leaves the stored settings untouched.
     */
    override fun refreshSettings() = remoteDataSource.getSettings().flatMapCompletable(this::saveToLocal)
}

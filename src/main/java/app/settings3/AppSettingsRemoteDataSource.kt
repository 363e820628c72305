/*
 * Contract for fetching the full settings list from the server.
 */
package app.settings3

import ge.bog.sso_client.models.AppSettings
import io.reactivex.Single

interface AppSettingsRemoteDataSource {
    fun getSettings(): Single<List<AppSettings>>
}

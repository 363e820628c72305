/*
 * Koin module binding both app-settings data source interfaces to singleton implementations.
 */
package app.di5

import org.koin.dsl.module
import app.settings3.AppSettingsLocalDataSource
import app.settings3.AppSettingsRemoteDataSource
import app.settings3.AppSettingsRemoteDataSourceImpl
import app.settings3.SsoRepositoryImpl

val repositoryModule = module {
    // Callers asking for the local source receive SsoRepositoryImpl.
    single<AppSettingsLocalDataSource> { SsoRepositoryImpl(get()) }
    single<AppSettingsRemoteDataSource> { AppSettingsRemoteDataSourceImpl(get()) }
}

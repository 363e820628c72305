/*
 * Koin module exposing one SsoDatabase, built by Room on first request.
 */
package app.di5

import android.content.Context
import androidx.room.Room
import ge.bog.sso_client.database.SsoDatabase
import org.koin.dsl.module

val databaseModule = module {
    single { provideDatabase(get()) }
}

private fun provideDatabase(context: Context): SsoDatabase {
    // Destructive fallback means a schema change without a migration drops existing tables and
    // data.
    return Room.databaseBuilder(
        context,
        SsoDatabase::class.java,
        "SSO_Database"
    ).fallbackToDestructiveMigration().build()
}

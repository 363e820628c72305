/*
 * Registers a SessionManager, built lazily from the AuthSettings session settings, so appModule
 * must be loaded too.
 */
package app.di5

import app.res.ids.AuthScreenConfig.AuthSettings
import org.koin.core.module.Module
import org.koin.dsl.module
import session2.SessionManager

fun createModule(): Module =
    module {
        single<SessionManager> {
            SessionManager(get<AuthSettings>().sessionSettings())
        }
    }

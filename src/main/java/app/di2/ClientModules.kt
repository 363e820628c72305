package app.di2

import app.di5.appModule
import app.di5.createModule
import app.di5.getNetworkModule
import app.res.ids.AuthScreenConfig.AuthSettings
import org.koin.core.module.Module

/**
 * The Koin start-up list of the sign-in client: the settings-bound [appModule] first, so the
 * migrated AuthSettings it registers is there for the modules after it, then the session manager
 * and the network stack (OkHttp, Apollo) the client's Api is built on.
 */
fun clientModules(settings: AuthSettings): List<Module> = listOf(
    appModule(settings),
    createModule(),
    getNetworkModule(),
)

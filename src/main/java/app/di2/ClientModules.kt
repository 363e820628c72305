package app.di2

import app.di5.AppModule
import app.di5.AppModule2
import app.di5.appModule
import app.di5.componentModule
import app.di5.createModule
import app.di5.databaseModule
import app.di5.dependencyModule
import app.di5.emptyModule
import app.di5.getNetworkModule
import app.di5.providerModule
import app.di5.repositoryModule
import app.di5.serviceModule
import app.res.ids.AuthScreenConfig.AuthSettings
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The Koin start-up list of the sign-in client: every module of app.di5, the settings-bound
 * [appModule] first, so the migrated AuthSettings it registers is there for the modules after it.
 */
fun clientModules(settings: AuthSettings): List<Module> = listOf(
    appModule(settings),
    createModule(),
    getNetworkModule(),
    serviceModule,
    dependencyModule,
    repositoryModule,
    databaseModule,
    componentModule,
    providerModule,
    emptyModule,
    module(moduleDeclaration = AppModule),
    AppModule2.getModule(),
)

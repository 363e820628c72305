/*
 * Koin module holding one shared PrefsStorage and a fresh BaseActivity per request.
 */
package app.di5

import org.koin.dsl.module
import app.common.util.PrefsStorage

val componentModule = module {
    single { PrefsStorage(get()) }
    factory { BaseActivity(get()) }
}

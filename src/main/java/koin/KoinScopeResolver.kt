package koin

import android.content.ComponentCallbacks
import app.di2.ModuleManager
import app.provider.ComponentProvider
import org.koin.core.context.GlobalContext

/**
 * Returns the [ModuleManager] provided by this component, or the globally registered one otherwise.
 */
val ComponentCallbacks.koin: ModuleManager
    get() = if (this is ComponentProvider) provideComponent() else GlobalContext.get()

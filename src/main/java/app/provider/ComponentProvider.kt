package app.provider

import app.di2.ModuleManager
import app.registry.ComponentRegistry

interface ComponentProvider {
    fun provideComponent(): ModuleManager {
        // Every provider returns the module manager held by ComponentRegistry.
        return ComponentRegistry.Companion.getModuleManager()
    }
}

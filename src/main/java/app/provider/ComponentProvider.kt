/*
 * Lets implementers fetch the ModuleManager registered in Koin's global context.
 */
package app.provider

import app.di2.ModuleManager
import org.koin.core.context.GlobalContext

interface ComponentProvider {
    fun provideComponent(): ModuleManager {
        return GlobalContext.get()
    }
}

/*
 * Owns the scope registry, a property registry and a logger. Loaded modules go into a hash set, so
 * loading one module twice keeps a single entry. Eager instances start during loading only when
 * createEagerInstances is true.
 */
package app.di2

import org.koin.core.logger.EmptyLogger
import org.koin.core.logger.Logger
import org.koin.core.module.Module
import org.koin.core.registry.PropertyRegistry
import org.koin.core.registry.ScopeRegistry

class ModuleManager {
    val registry: ScopeRegistry = ScopeRegistry(this)
    private val lifecycleHandler = PropertyRegistry(this)
    var logger: Logger = EmptyLogger()
        private set
    private val loadedModules = HashSet<Module>()

    fun loadModules(modules: List<Module>, createEagerInstances: Boolean = false) {
        loadedModules.addAll(modules)
        registry.k(modules)

        if (createEagerInstances) {
            startEagerInstances()
        }
    }

    fun startEagerInstances() {
        registry.rootScope.e()
    }
}

/*
 * Wraps a ModuleManager behind a private constructor, so instances come only from create(), which
 * runs two registry calls before handing the loader back. loadModules and startInstances delegate
 * to the manager. They measure and log the time only when the logger is at INFO or DEBUG level
 * respectively. Both return the same loader so the calls can be chained.
 */
package app.di2

import org.koin.core.logger.Level
import org.koin.core.module.Module
import org.koin.core.time.measureDuration

class ModuleLoader private constructor() {

    companion object Factory {
        @JvmStatic
        fun create(): ModuleLoader {
            return ModuleLoader().apply { initialize() }
        }
    }

    val moduleManager = ModuleManager()

    private fun initialize() {
        moduleManager.registry.b()
        moduleManager.registry.a()
    }

    fun loadModules(modules: List<Module>): ModuleLoader {
        val lgr = moduleManager.logger
        // The timed and untimed branches do the same installation, so the log level changes only
        // the logging.
        if (lgr.isAt(Level.INFO)) {
            val timeTaken = measureDuration {
                installModules(modules)
            }
            val defCount = moduleManager.registry.l()
            lgr.info("loaded $defCount definitions - $timeTaken ms")
        } else {
            installModules(modules)
        }
        return this
    }

    private fun installModules(modules: List<Module>) {
        moduleManager.loadModules(modules)
    }

    fun startInstances(): ModuleLoader {
        val lgr = moduleManager.logger
        if (lgr.isAt(Level.DEBUG)) {
            val timeTaken = measureDuration {
                moduleManager.startEagerInstances()
            }

            lgr.debug("instances started in $timeTaken ms")
        } else {
            moduleManager.startEagerInstances()
        }
        return this
    }

}

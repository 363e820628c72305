package app.di2

class ModuleLoader private constructor() {

    companion object Factory {
        @JvmStatic
        fun create(): ModuleLoader {
            return ModuleLoader().apply { initialize() }
        }
    }

    val moduleManager = ModuleManager()

    /**
     * Runs once from create(), so every loader returned by the factory has these two registry
     * steps done before any module is loaded.
     */
    private fun initialize() {
        moduleManager.registry.b()
        moduleManager.registry.a()
    }

    fun loadModules(modules: List<o80.a_2>): ModuleLoader {
        val lgr = moduleManager.logger
        // Timing and the definition count are computed only when INFO is enabled; otherwise
        // modules are installed with no extra work.
        if (lgr.f(n80.b_2.INFO)) {
            val timeTaken = t80.a_2.a {
                installModules(modules)
            }
            val defCount = moduleManager.registry.l()
            lgr.e("loaded $defCount definitions - $timeTaken ms")
        } else {
            installModules(modules)
        }
        return this
    }

    private fun installModules(modules: List<o80.a_2>) {
        moduleManager.loadModules(modules)
    }

    fun startInstances(): ModuleLoader {
        val lgr = moduleManager.logger
        // Same pattern at DEBUG level: the start is timed only when that level would print the
        // result.
        if (lgr.f(n80.b_2.DEBUG)) {
            val timeTaken = t80.a_2.a {
                moduleManager.startEagerInstances()
            }

            lgr.b("instances started in $timeTaken ms")
        } else {
            moduleManager.startEagerInstances()
        }
        return this
    }

}

package app.di2

class ModuleManager {
    val registry: r80.d_2 = r80.d_2(this)
    private val lifecycleHandler = r80.c_2(this)
    var logger: n80.c_2 = n80.a_2()
        private set
    private val loadedModules = HashSet<o80.a_2>()

    /**
     * Records the modules before handing them to the registry; eager instances start only when the
     * flag is set, otherwise call startEagerInstances later.
     */
    fun loadModules(modules: List<o80.a_2>, createEagerInstances: Boolean = false) {
        loadedModules.addAll(modules)
        registry.k(modules)

        if (createEagerInstances) {
            startEagerInstances()
        }
    }

    fun startEagerInstances() {
        registry.i().e()
    }
}

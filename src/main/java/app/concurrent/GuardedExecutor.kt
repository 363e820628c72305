package app.concurrent

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class GuardedExecutor(private val executor: Executor) : Executor {

    /**
     * Once set the flag never clears, so shutdown cannot be undone.
     */
    private val shutdownFlag = AtomicBoolean()

    override fun execute(command: Runnable) {
        // Commands submitted after shutdown are dropped silently, without throwing.
        if (shutdownFlag.get()) return
        // The flag is checked again so commands queued before shutdown are skipped too.
        executor.execute {
            if (shutdownFlag.get()) return@execute
            command.run()
        }
    }

    fun shutdown() {
        shutdownFlag.set(true)
    }
}

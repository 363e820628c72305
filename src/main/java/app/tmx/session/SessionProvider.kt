/*
 * Starts profiling for the given screen options, takes an optional callback and returns a
 * disposable handle.
 */
package app.tmx.session

import app.res.ids.AuthScreenConfig
import solnedor.ProfilingCallback
import solnedor.TmxDisposable

interface SessionProvider {

    fun start(
        options: AuthScreenConfig.Options.Params,
        callback: ProfilingCallback? = null
    ): TmxDisposable
}

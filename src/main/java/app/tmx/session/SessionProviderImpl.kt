/*
 * Decides whether to start profiling for a screen and starts it when allowed. If the options carry
 * a flag key, a settings JSON is read, parsed with Gson, and the value of that flag gates the
 * start. Without a key, profiling always starts. A started run goes through SolneDor.profile with
 * a wrapper that forwards events to the caller's optional callback. The skip path and the error
 * path both return the holder's handle instead.
 */
package app.tmx.session

import app.login.GetSettingUseCase
import app.res.ids.AuthScreenConfig
import com.google.gson.Gson
import ge.bog.sso_client.tmx_profiling.TMXFlags
import solnedor.ProfilingCallback
import solnedor.TmxDisposable
import solnedor.SolneDor
import solnedor.SolneDorHandleHolder
import solnedor.getFlagValue

class SessionProviderImpl(
    private val getSettingUseCase: GetSettingUseCase,
    private val gson: Gson,
) : SessionProvider {

    override fun start(
        options: AuthScreenConfig.Options.Params,
        callback: ProfilingCallback?
    ): TmxDisposable {
        val flagKey = options.flagKey
        // Without a flag key profiling always runs; otherwise the stored flag decides.
        val shouldEnable = if (flagKey.isNullOrBlank()) {
            true
        } else {
            // Any failure here, including a JSON that Gson parses to null, is passed to
            // callback.onError and ends the call with the holder handle, so no profiling starts.
            val flags = try {
                val settings = getSettingUseCase.getSetting("TMX_FORM_SETTINGS")
                gson.fromJson(settings, TMXFlags::class.java)
                    ?: throw IllegalArgumentException("Invalid flags json")
            } catch (exception: Exception) {
                callback?.onError(exception)
                return SolneDorHandleHolder.getHandle()
            }
            flags.getFlagValue(flagKey)
        }

        return if (shouldEnable) {
            SolneDor.profile(
                options = options,
                callback = ForwardingSessionCallback(callback)
            )
        } else {
            // When the flag disables profiling, the caller is told through onCleared and gets the
            // holder handle.
            callback?.onCleared()
            SolneDorHandleHolder.getHandle()
        }
    }

    /**
     * Lets profile receive a non-null callback even when the caller supplied none. In that case
     * every event is dropped.
     */
    private class ForwardingSessionCallback(
        private val callback: ProfilingCallback?
    ) : ProfilingCallback {

        override fun onSessionStarted(sessionId: String) {
            callback?.onSessionStarted(sessionId)
        }

        // Uses the interface's default handling rather than forwarding.
        override fun onCleared() {
            super.onCleared()
        }

        override fun onSessionChanged(newSessionId: String) {
            callback?.onSessionChanged(newSessionId)
        }

        override fun onError(e: Throwable) {
            callback?.onError(e)
        }

        override fun onSessionProfiled(sessionId: String) {
            callback?.onSessionProfiled(sessionId)
        }
    }

    companion object
}

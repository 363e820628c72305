package tmx

import app.res.ids.AuthScreenConfig
import app.tmx.session.SessionProvider
import ge.bog.shared.base.DisposableOwner
import logging.Logger
import profiling.ProfilingScreen
import solnedor.ProfilingCallback
import solnedor.SolneDor

/**
 * Device profiling (ThreatMetrix) for the view models that delegate TmxProfiling to it. Each
 * request profiles the operation's screen through [sessionProvider], with the screen's key as the
 * settings flag; the run is bound to this owner, so it ends with the view model that binds it.
 */
class TmxProfilingImpl(
    private val sessionProvider: SessionProvider
) : DisposableOwner.DisposableBase(), TmxProfiling {

    override fun getProfilingResult(screen: ProfilingScreen): String {
        var startedSessionId: String? = null
        sessionProvider
            .start(
                AuthScreenConfig.Options.Params().withFlagKey(screen.key),
                object : ProfilingCallback {
                    override fun onSessionStarted(sessionId: String) {
                        startedSessionId = sessionId
                    }

                    override fun onSessionChanged(newSessionId: String) {
                        startedSessionId = newSessionId
                    }

                    override fun onError(e: Throwable) {
                        Logger.error(e)
                    }

                    override fun onSessionProfiled(sessionId: String) {
                        startedSessionId = sessionId
                    }
                }
            )
            .bindDisposable()
        // A session the run reports at once is the operation's; otherwise the one SolneDor holds.
        return startedSessionId ?: SolneDor.sessionId
    }
}

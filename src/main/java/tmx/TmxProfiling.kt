package tmx

import ge.bog.shared.base.DisposableOwner
import profiling.ProfilingScreen

/**
 * Device profiling (ThreatMetrix) a view model takes on by delegation. The profiling sessions it
 * starts are owned through DisposableOwner, so they end with the view model that binds it.
 */
interface TmxProfiling : DisposableOwner {

    /**
     * The id of the profiling session for an operation on [screen]; the SCA dialog sends it with
     * the operation.
     */
    fun getProfilingResult(screen: ProfilingScreen): String
}

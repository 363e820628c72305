package tmx

import ge.bog.shared.base.DisposableOwner

/**
 * Device profiling (ThreatMetrix) a view model takes on by delegation. The profiling sessions it
 * starts are owned through DisposableOwner, so they end with the view model that binds it.
 */
interface TmxProfiling : DisposableOwner

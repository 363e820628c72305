/*
 * Fixed flag values: legacyEnabled is always false, and flagB through flagF are always true.
 */
package app.feature

class FeatureFlagsImpl : FeatureFlags {

    override val legacyEnabled: Boolean = false

    override val flagB: Boolean = true
    override val flagC: Boolean = true
    override val flagD: Boolean = true
    override val flagE: Boolean = true
    override val flagF: Boolean = true
}

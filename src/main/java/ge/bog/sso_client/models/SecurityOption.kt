/*
 * Models security options, each with icon and type resource ids, that report whether they are
 * switched on and enabled. Fingerprint and face-ID options are always switched on and enabled.
 * Pass-code and biometric options take both flags from their caller and define value equality over
 * them, so two instances with the same flags compare equal.
 */
package ge.bog.sso_client.models

import app.res.ids.StringRes
import app.res.ids.MibeRixStrings

sealed class SecurityOption(
    private val switchedOn: Boolean,
    private val enabled: Boolean,
    val iconResId: Int,
    val typeResId: Int
) {
    /**
     * Open so subclasses can answer from their own properties; the pass-code and biometric options
     * return their own copies of the flags, which hold the same values that were passed to the
     * base.
     */
    open fun isEnabled() = enabled
    open fun isSwitchedOn() = switchedOn

    class PassCodeOption(
        private val switchedOn: Boolean,
        private val enabled: Boolean,
    ) : SecurityOption(
        switchedOn = switchedOn,
        enabled = enabled,
        iconResId = MibeRixStrings.passCodeIcon,
        typeResId = StringRes.passCodeType,
    ) {
        override fun isEnabled(): Boolean {
            return enabled
        }

        override fun isSwitchedOn(): Boolean {
            return switchedOn
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PassCodeOption) return false

            // Equality ignores the resource ids, which are the same for every instance of this
            // subclass.
            if (isSwitchedOn() != other.isSwitchedOn()) return false
            return isEnabled() == other.isEnabled()
        }

        override fun hashCode(): Int {
            // Example: switchedOn true and enabled false gives 31*1+0 = 31.
            var result = if (isSwitchedOn()) 1 else 0
            result = 31 * result + (if (isEnabled()) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "PassCode(switchedOn=${isSwitchedOn()}, enabled=${isEnabled()})"
        }
    }

    /**
     * No equals override here, so two FingerprintOption instances are equal only when they are the
     * same object.
     */
    class FingerprintOption : SecurityOption(
        switchedOn = true,
        enabled = true,
        iconResId = MibeRixStrings.fingerprintIcon,
        typeResId = StringRes.fingerprintType,
    )

    class FaceIdOption : SecurityOption(
        switchedOn = true,
        enabled = true,
        iconResId = MibeRixStrings.faceIdIcon,
        typeResId = StringRes.faceIdType,
    )

    /**
     * Has the same shape as PassCodeOption but uses the biometric resources; its equals checks the
     * class, so it never equals a PassCodeOption with the same flags.
     */
    class BiometricOption(
        private val switchedOn: Boolean,
        private val enabled: Boolean,
    ) : SecurityOption(
        switchedOn = switchedOn,
        enabled = enabled,
        iconResId = MibeRixStrings.biometricIcon,
        typeResId = StringRes.biometricType,
    ) {
        override fun isEnabled(): Boolean {
            return enabled
        }

        override fun isSwitchedOn(): Boolean {
            return switchedOn
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BiometricOption) return false

            if (isSwitchedOn() != other.isSwitchedOn()) return false
            return isEnabled() == other.isEnabled()
        }

        override fun hashCode(): Int {
            var result = if (isSwitchedOn()) 1 else 0
            result = 31 * result + (if (isEnabled()) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "Biometric(switchedOn=${isSwitchedOn()}, enabled=${isEnabled()})"
        }
    }
}

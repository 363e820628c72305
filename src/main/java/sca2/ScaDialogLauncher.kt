/*
 * Creates, finds and shows the SCA verification dialog fragment. The companion helpers look a
 * dialog up by tag and build a new one, adding a non-blank TMX session id both to the operation
 * data map and as a token. The implementation takes its fragment manager from the IntroHost. It
 * registers a lifecycle listener before showing the dialog, and that listener runs the cancel
 * callback once the dialog instance is destroyed.
 */
package sca2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.IntroHost
import signing.SignOperation
import sca.verification.ScaVerificationDialogFragment

interface ScaDialogLauncher {

    companion object {
        fun findDialogByTag(
            fragmentManager: FragmentManager,
            tag: String?,
        ): ScaVerificationDialogFragment? {
            // A null tag falls back to the default tag. The result is null when no fragment has
            // that tag or when the fragment has another type.
            return fragmentManager.findFragmentByTag(
                tag ?: "ScaVerificationDialogFragment"
            ) as? ScaVerificationDialogFragment
        }

        fun createDialog(
            otpServiceId: String,
            operationData: HashMap<String, Any>,
            enableOperationDataFragmentation: Boolean,
            companyDigipassType: ScaVerificationDialogFragment.DigipassType?,
            tmxSessionId: String?,
        ): ScaVerificationDialogFragment {
            // A null or blank id gives no token and leaves the map as it is. Otherwise the
            // caller's own HashMap gets the "tmxSessionId" entry, so the caller's map is changed
            // too.
            val tmxSessionIdToken: TmxSessionIdToken? = if (tmxSessionId.isNullOrBlank()) {
                null
            } else {
                operationData["tmxSessionId"] = tmxSessionId
                TmxSessionIdToken(tmxSessionId)
            }

            return ScaVerificationDialogFragment.newInstance(
                otpServiceId,
                operationData,
                enableOperationDataFragmentation,
                companyDigipassType,
                tmxSessionIdToken,
            )
        }
    }

    class ScaDialogLauncherImpl(private val target: IntroHost) : ScaDialogLauncher {
        fun findDialog(tag: String?): ScaVerificationDialogFragment? {
            return findDialogByTag(target.fragmentManager, tag)
        }

        fun <T> showDialog(
            scaOperation: SignOperation.ScaOperation<T>,
            tmxSessionId: String?,
            tag: String?,
            onCanceled: () -> Unit,
        ) {
            val dialog = createDialog(
                otpServiceId = scaOperation.scaService.serviceName,
                operationData = scaOperation.operationData,
                enableOperationDataFragmentation = scaOperation.enableOperationDataFragmentation,
                companyDigipassType = scaOperation.digipassType,
                tmxSessionId = tmxSessionId
            )
            // The listener is registered before show so the destroy event cannot come first.
            // Passing false means it only sees fragments held directly by this manager.
            target.fragmentManager.registerFragmentLifecycleCallbacks(
                DismissListener(dialog, onCanceled),
                false,
            )

            dialog.show(target.fragmentManager, tag)
        }

        /** Unregisters itself and reports [onCanceled] once the lifecycle event arrives for [dialog]. */
        class DismissListener(
            private val dialog: ScaVerificationDialogFragment,
            private val onCanceled: () -> Unit
        ) : FragmentManager.FragmentLifecycleCallbacks() {

            /**
             * This runs for every destruction of this dialog instance, whatever ended it. It
             * unregisters before calling onCanceled, so the callback fires at most once.
             */
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f == dialog) {
                    fm.unregisterFragmentLifecycleCallbacks(this)
                    onCanceled()
                }
            }
        }
    }
}

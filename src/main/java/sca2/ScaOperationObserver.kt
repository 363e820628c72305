/*
 * Observes ScaOperationResult updates for signing operations and turns them into UI callbacks.
 * onChanged drops results for other operation names and reports the loading flag. It then sends
 * success either to the SCA verification dialog or to final success, and errors either to the
 * dialog's auth-error handling or to a generic error. Each instance also registers itself with a
 * listener manager, so confirmations and messages from the dialog come back through the manager's
 * tag filter. The builder gathers optional lambdas, and build() returns an anonymous subclass that
 * wires them to the host's error display, the dialog launcher and a button's loading state.
 */
package sca2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.common.IntroHost
import app.ui.ext.setButtonLoading
import ge.bog.designsystem.components.buttons.Button
import ge.bog.designsystem.components.fixedbutton.FixedButtonView
import ge.bog.shared.PreferenceKeys
import sca.helpers.AuthListenerResolver
import sca2.ScaDialogLauncher.ScaDialogLauncherImpl
import signing.BaseScaOperation
import signing.ConfirmationModel
import signing.SignOperation

abstract class ScaOperationObserver<T>(listenerManager: ScaListenerManager, private val tag: String?) :
    Observer<ScaOperationResult<SignOperation<T>>>, ScaListenerManager {

    /**
     * Registration happens on construction, so every built observer joins the manager's listeners
     * under its own tag.
     */
    init {
        listenerManager.addListener(this, tag)
    }

    /**
     * The private primary constructor takes an IntroHost; the public ones wrap a fragment or an
     * activity, so all UI calls go through that host.
     */
    class ScaOperationObserverBuilder<T> private constructor(private val host: IntroHost) {

        private var authSuccessListener: ((confirmation: ConfirmationModel, tag: String?) -> Unit)? = null
        private var scaRequiredListener: ((op: SignOperation.ScaOperation<T>, tag: String?) -> Unit) ? = null
        private var successListener: ((op: T, tag: String?) -> Unit)? = null
        private var buttonLoadingListener: ((Boolean) -> Unit)? = null
        private var loadingWithTagListener: ((Boolean, String?) -> Unit)? = null
        private var loadingListener: ((Boolean) -> Unit)? = null
        private var errorListener: ((ScaOperationResult.Error, String?) -> Unit)? = null
        private var messageListener: ((String, String?) -> Unit)? = null
        private var cancelListener: ((String?) -> Unit)? = null
        /**
         * Left null, the built observer handles results of every operation name and registers as
         * an untagged listener.
         */
        private var tag: String? = null
        /**
         * Called on each onScaRequired; without it the dialog gets a null session id.
         */
        private var tmxSessionIdProvider: (() -> String)? = null
        private var feedbacksEnabled = true
        private var successFeedbacksEnabled = true

        constructor(fragment: Fragment) : this(IntroHost.FragmentTarget(fragment))

        constructor(activity: FragmentActivity) : this(IntroHost.ActivityIntroHost(activity))

        fun withTag(tag: String?) = apply { this.tag = tag }

        fun withTmxSessionIdProvider(tmxSessionIdProvider: () -> String) =
            apply { this.tmxSessionIdProvider = tmxSessionIdProvider }


        fun withAuthenticationSuccess(onAuthenticationSuccess: (model: ConfirmationModel, tag: String?) -> Unit) =
            apply { this.authSuccessListener = onAuthenticationSuccess }

        fun withScaRequired(onRequireScaVerification: (op: SignOperation.ScaOperation<T>, tag: String?) -> Unit) =
            apply { this.scaRequiredListener = onRequireScaVerification }

        fun withSuccess(onSuccessFeedbacks: Boolean = true, onSuccess: (op: T, tag: String?) -> Unit): ScaOperationObserverBuilder<T> {
            this.successFeedbacksEnabled = onSuccessFeedbacks
            this.successListener = onSuccess
            return this
        }

        /**
         * withButton and withFixedButton share buttonLoadingListener, so only the button from the
         * last of these calls follows loading changes.
         */
        fun withButton(
            button: Button,
            onChanged: (button: Button) -> Unit = {},
        ) = apply {
            buttonLoadingListener = {
                button.isLoading = it
                onChanged(button)
            }
        }

        fun withFixedButton(
            button: FixedButtonView,
            onChanged: (button: FixedButtonView) -> Unit = {}
        ): ScaOperationObserverBuilder<T> {
            buttonLoadingListener = {
                button.setButtonLoading(it)
                onChanged.invoke(button)
            }
            return this
        }

        /**
         * The returned object reads the builder's fields when each callback fires, not when build
         * runs, so setters called afterwards still take effect. Each call makes a new launcher and
         * registers another observer.
         */
        fun build(): ScaOperationObserver<T> {

            val launcher = ScaDialogLauncherImpl(host)
            val listenerManager: ScaListenerManager =
                AuthListenerResolver.getAuthenticationListenerManager(host)

            return object : ScaOperationObserver<T>(listenerManager, tag) {
                override fun onSessionExpired(tag: String?) {
                    // A null error is passed to the dialog found by tag; if no dialog is found,
                    // nothing happens.
                    launcher.findDialog(tag)?.handleAuthError(null)
                }

                override fun onMessage(message: String, tag: String?) {
                    // Called by the listener manager for dialog messages; the host shows the text
                    // before the optional listener runs.
                    if (feedbacksEnabled) host.showError(null, message)
                    messageListener?.invoke(message, tag)
                }

                override fun onError(result: ScaOperationResult.Error, tag: String?) {
                    if (feedbacksEnabled) {
                        // The result itself is passed along with a generic message string resolved
                        // from resources.
                        host.showError(
                            result,
                            host.context.getString(PreferenceKeys.GENERIC_ERROR_MESSAGE)
                        )
                    }
                    errorListener?.invoke(result, tag)
                }

                // Comes from the manager's broadcast, which carries no tag, so the tagged loading
                // listener receives null here.
                override fun onLoading(isLoading: Boolean) {
                    notifyLoading(isLoading, null)
                    loadingListener?.invoke(isLoading)
                }

                override fun onLoadingChanged(isLoading: Boolean, tag: String?) {
                    // Runs for every accepted result, keeping a found dialog's loading state and
                    // the button in step with the stream.
                    launcher.findDialog(tag)?.setLoadingState(isLoading)
                    notifyLoading(isLoading, tag)
                }

                override fun onScaRequired(scaOperation: SignOperation.ScaOperation<T>, tag: String?) {
                    val sessionId =
                        tmxSessionIdProvider?.invoke()
                    launcher.showDialog(
                        scaOperation,
                        sessionId,
                        tag
                    ) {
                        // In the callback given to showDialog, the button is reset to not loading
                        // and the cancel listener receives the tag.
                        notifyLoading(false, null)
                        cancelListener?.invoke(tag)
                    }
                    scaRequiredListener?.invoke(scaOperation, tag)
                }

                override fun onSuccess(result: T, tag: String?) {
                    // The dialog for this tag is dismissed before the caller's success listener
                    // runs.
                    launcher.findDialog(tag)?.dismiss()
                    successListener?.invoke(result, tag)
                }

                override fun onConfirmation(confirmation: ConfirmationModel, tag: String?) {
                    authSuccessListener?.invoke(confirmation, tag)
                }

                private fun notifyLoading(isLoading: Boolean, tag: String?) {
                    buttonLoadingListener?.invoke(isLoading)
                    loadingWithTagListener?.invoke(isLoading, tag)
                }
            }
        }
    }

    override fun addListener(listener: ScaConfirmationListener, tag: String?) {
        // The observer is a leaf listener; putting other listeners under it is not supported.
        throw UnsupportedOperationException()
    }

    override fun onChanged(result: ScaOperationResult<SignOperation<T>>) {
        // Example: with tag "pay", a result whose operationName is "transfer" is ignored; with a
        // null tag, every result is handled.
        if (tag != null) {
            if (result.operationName != tag) return
        }
        // Loading is reported before the type check, so Success and Error results also update
        // loading with their own flag.
        onLoadingChanged(result.isLoading, tag)

        if (result is ScaOperationResult.Success) {

            when (val data = result.data) {
                is SignOperation.ScaOperation -> onScaRequired(data, tag)
                is SignOperation.ConfirmOperation -> onSuccess(data.data, tag)
            }
        } else if (result is ScaOperationResult.Error) {
            // An error whose operation is a ConfirmOperation goes to onSessionExpired, so the
            // dialog handles it and the generic error is not shown.
            if (result.operation is BaseScaOperation.ConfirmOperation) {
                onSessionExpired(tag)
            } else {
                onError(result, tag)
            }
        } else if (result is ScaOperationResult.Loading) {
            // No data to Display, loading is handled by onLoadingChanged
        }
    }

    /**
     * Subclasses supply these hooks; build() gives the standard implementation.
     */
    abstract fun onSuccess(result: T, tag: String?)

    abstract fun onLoadingChanged(isLoading: Boolean, tag: String?)

    abstract fun onScaRequired(scaOperation: SignOperation.ScaOperation<T>, tag: String?)

    abstract fun onError(result: ScaOperationResult.Error, tag: String?)

    abstract fun onSessionExpired(tag: String?)
}

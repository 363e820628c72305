/*
 * Observes signing results and routes each one to an abstract callback, handling only results
 * whose operation name matches the observer's tag, or every result when the tag is null. On
 * construction the observer registers itself with a listener manager, which brings in the
 * confirmation, message and loading overrides. SigningObserverBuilder collects optional callbacks
 * and feedback flags, then build() creates SigningObserverImpl with a dialog launcher and a
 * listener manager resolved for the same fragment or activity. The implementation keeps the SCA
 * dialog and any bound button in step with the loading state, shows feedback, and then calls the
 * builder's callbacks.
 */
package app.signing.ui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.common.IntroHost
import app.common.IntroHost.ActivityIntroHost
import app.common.IntroHost.FragmentTarget
import app.ui.ext.setButtonLoading
import ge.bog.designsystem.components.buttons.Button
import ge.bog.designsystem.components.fixedbutton.FixedButtonView
import ge.bog.sca.presentation.signing.signing.DocumentSignViewModel
import sca.helpers.AuthListenerResolver
import sca.resources.R
import sca.verification.ScaVerificationDialogFragment
import sca2.ScaConfirmationListener
import sca2.ScaDialogLauncher.ScaDialogLauncherImpl
import sca2.ScaListenerManager
import sca2.ScaOperationResult
import sca2.isLoading
import signing.BaseScaOperation
import signing.ConfirmationModel
import signing.SignOperation
import signing.SignOperation.ConfirmOperation
import signing.SignOperation.ScaOperation
import signing.SigningResult
import signing.Warning.SignatureWarning

abstract class SigningObserver(
    listenerManager: ScaListenerManager,
    private val tag: String?
) : Observer<ScaOperationResult<SignOperation<SigningResult>>>, ScaListenerManager {

    /**
     * Registration happens once per constructed observer, under the same tag used for filtering in
     * onChanged.
     */
    init {
        listenerManager.addListener(this, tag)
    }

    /**
     * Registering further listeners on the observer itself is rejected with
     * UnsupportedOperationException.
     */
    override fun addListener(listener: ScaConfirmationListener, tag: String?) {
        throw UnsupportedOperationException()
    }

    /**
     * With tag "sign", a result named "pay" is ignored, while a null tag accepts every result.
     * Loading is set before the type dispatch, so Loading results still update the dialog and the
     * button.
     */
    override fun onChanged(result: ScaOperationResult<SignOperation<SigningResult>>) {
        // Results that carry another tag belong to a different observer
        if (tag == null || result.operationName == tag) {
            setLoading(result.isLoading, tag)

            when (result) {
                is ScaOperationResult.Success -> {
                    // A ConfirmOperation whose document has no error counts as signed, and a
                    // SignatureWarning goes to onSigningError. Any other error falls back to
                    // onUnhandledResult. An ScaOperation means the user must pass an SCA step
                    // first.
                    when (val operation = result.data) {
                        is ConfirmOperation -> {
                            operation.data.let { document ->
                                when (val error = document.error) {
                                    null -> onSigned(document, tag)
                                    is SignatureWarning -> onSigningError(error, tag)
                                    else -> {
                                        onUnhandledResult(result, tag)
                                    }
                                }
                            }
                        }

                        is ScaOperation -> {
                            onScaRequired(operation, tag)
                        }
                    }
                }

                is ScaOperationResult.Error -> {
                    // An error on a BaseScaOperation.ConfirmOperation is routed to onCancelled,
                    // and every other error goes to onError. Loading results need nothing beyond
                    // the setLoading call above.
                    when (result.operation) {
                        is BaseScaOperation.ConfirmOperation -> onCancelled(tag)
                        else -> onError(result, tag)
                    }
                }

                is ScaOperationResult.Loading -> Unit
            }
        }
    }

    abstract fun setLoading(isLoading: Boolean, tag: String?)

    abstract fun onCancelled(tag: String?)

    abstract fun onSigned(result: SigningResult, tag: String?)

    abstract fun onError(result: ScaOperationResult.Error, tag: String?)

    abstract fun onSigningError(signingError: SignatureWarning, tag: String?)

    abstract fun onUnhandledResult(
        result: ScaOperationResult<SignOperation<SigningResult>>,
        tag: String?
    )

    abstract fun onScaRequired(scaOperation: ScaOperation<SigningResult>, tag: String?)

    /**
     * Each setter returns the builder through apply so that calls can be chained; every callback
     * is optional and is skipped when null.
     */
    class SigningObserverBuilder
    /**
     * Private, so callers go through the Fragment or FragmentActivity constructors, which wrap
     * their argument in an IntroHost.
     */
    private constructor(private val target: IntroHost, private var viewModel: DocumentSignViewModel) {
        private var onSuccess: ((document: SigningResult, tag: String?) -> Unit)? = null
        private var onFailure: ((result: ScaOperationResult.Error, tag: String?) -> Unit)? = null
        private var onScaOperation: ((operation: ScaOperation<SigningResult>, tag: String?) -> Unit)? =
            null
        private var onLoadingChanged: ((isLoading: Boolean, tag: String?) -> Unit)? = null
        private var onLoading: ((loaded: Boolean) -> Unit)? = null
        private var onConfirmation: ((confirmModel: ConfirmationModel, tag: String?) -> Unit)? =
            null
        private var onMessage: ((message: String, tag: String?) -> Unit)? = null
        // Both feedback flags default to true, so success messages and error messages are shown
        // unless disabled.
        private var successFeedbacks: Boolean = true
        private var showErrorFeedback: Boolean = true
        private var sessionIdProvider: (() -> String?)? = null
        private var buttonBinder: ((isLoading: Boolean) -> Unit)? = null
        private var onScaFeedback: ((tag: String?) -> Unit)? = null
        private var tag: String? = null

        constructor(
            fragment: Fragment,
            viewModel: DocumentSignViewModel
        ) : this(FragmentTarget(fragment), viewModel)

        constructor(
            activity: FragmentActivity,
            viewModel: DocumentSignViewModel
        ) : this(ActivityIntroHost(activity), viewModel)

        fun setOnSuccess(
            onSuccessFeedbacks: Boolean = true,
            onSuccess: (document: SigningResult, tag: String?) -> Unit
        ) = apply {
            this.successFeedbacks = onSuccessFeedbacks
            this.onSuccess = onSuccess
        }

        // There is one buttonBinder slot, so between bindButton and bindFixedButton the last call
        // wins.
        fun bindButton(button: Button, onChanged: (Button) -> Unit = {}) = apply {
            this.buttonBinder = {
                button.isLoading = it
                onChanged(button)
            }
        }

        fun bindFixedButton(button: FixedButtonView, onChanged: (FixedButtonView) -> Unit = {}) =
            apply {
                this.buttonBinder = {
                    button.setButtonLoading(it)
                    onChanged(button)
                }
            }

        fun setTag(tag: String?) = apply { this.tag = tag }

        // The provider is stored, not called; it is invoked each time an SCA dialog is launched.
        fun setSessionIdProvider(tmxSessionIdProvider: () -> String?) = apply {
            this.sessionIdProvider = tmxSessionIdProvider
        }

        // Each call creates a new launcher and a new observer, and that observer's init adds
        // another registration with the listener manager.
        fun build(): SigningObserver {
            val launcher = ScaDialogLauncherImpl(target)
            val listenerManager = AuthListenerResolver.getAuthenticationListenerManager(target)
            return SigningObserverImpl(launcher, this, listenerManager, tag)
        }

        private class SigningObserverImpl(
            private val launcher: ScaDialogLauncherImpl,
            private val builder: SigningObserverBuilder,
            listenerManager: ScaListenerManager,
            tag: String?
        ) : SigningObserver(listenerManager, tag) {
            /**
             * Only the button and the loading callback are updated, with a null tag; the SCA
             * dialog is left untouched.
             */
            override fun onLoading(isLoading: Boolean) {
                applyLoading(isLoading, null)
                builder.onLoading?.invoke(isLoading)
            }

            /**
             * Hands a null error to the dialog found for this tag; if there is no such dialog,
             * nothing happens.
             */
            override fun onCancelled(tag: String?) {
                launcher
                    .findDialog(tag)
                    ?.handleAuthError(null)
            }

            /**
             * Feedback uses the generic signing_error string alongside the result, and onFailure
             * runs whether or not feedback is shown.
             */
            override fun onError(result: ScaOperationResult.Error, tag: String?) {
                if (builder.showErrorFeedback) {
                    builder.target.showError(
                        result,
                        builder.target.context.getString(R.string.signing_error),
                    )
                }
                builder.onFailure?.invoke(result, tag)
            }

            /**
             * The dialog for the tag, the bound button and the loading callback all receive the
             * same flag.
             */
            override fun setLoading(isLoading: Boolean, tag: String?) {
                launcher
                    .findDialog(tag)
                    ?.setLoadingState(isLoading)
                applyLoading(isLoading, tag)
            }

            /**
             * A signature warning is only reported to the view model, and no builder callback
             * runs.
             */
            override fun onSigningError(signingError: SignatureWarning, tag: String?) {
                with(builder) {
                    viewModel.reportError(signingError)
                }
            }

            /**
             * The session id is read at launch time. The trailing lambda, whenever the launcher
             * invokes it, clears the loading state with a null tag and notifies onScaFeedback.
             * onScaOperation runs right after showDialog returns.
             */
            override fun onScaRequired(scaOperation: ScaOperation<SigningResult>, tag: String?) {
                launcher.showDialog(
                    scaOperation,
                    builder.sessionIdProvider?.invoke(),
                    tag
                ) {
                    applyLoading(false, null)
                    builder.onScaFeedback?.invoke(tag)
                }
                builder.onScaOperation?.invoke(scaOperation, tag)
            }

            override fun onUnhandledResult(
                result: ScaOperationResult<SignOperation<SigningResult>>,
                tag: String?,
            ) {
                // Shows the raw result in a dialog; the action the user picks is passed to the
                // view model, and the dialog is dismissed afterwards.
                val f = SigningResultFragment.newInstance(result)
                f.setResultListener { actionResult ->
                    with(builder) {
                        viewModel.setSigningResult(actionResult)
                    }
                    f.dismiss()
                }
                f.show(builder.target.fragmentManager, null)
            }

            /**
             * Order: the tag's SCA dialog is closed first, then the optional success message is
             * shown, then onSuccess runs.
             */
            override fun onSigned(result: SigningResult, tag: String?) {
                launcher.findDialog(tag)?.dismiss()
                if (builder.successFeedbacks) {
                    builder.target.showMessage(
                        builder.target.context.getString(R.string.signing_success)
                    )
                }
                builder.onSuccess?.invoke(result, tag)
            }

            /**
             * The confirmation is sent back to the view model with the same tag before the builder
             * callback is notified.
             */
            override fun onConfirmation(confirmation: ConfirmationModel, tag: String?) {
                builder.viewModel.signWithConfirmation(confirmation, tag)
                builder.onConfirmation?.invoke(confirmation, tag)
            }

            /**
             * Messages are gated by the same showErrorFeedback flag as errors and are shown
             * without a result object.
             */
            override fun onMessage(message: String, tag: String?) {
                if (builder.showErrorFeedback) {
                    builder.target.showError(null, message)
                }
                builder.onMessage?.invoke(message, tag)
            }

            /**
             * The button binder receives only the flag, while the loading callback also gets the
             * tag, which may be null.
             */
            private fun applyLoading(isLoading: Boolean, tag: String?) {
                builder.buttonBinder?.invoke(isLoading)
                builder.onLoadingChanged?.invoke(isLoading, tag)
            }
        }
    }
}

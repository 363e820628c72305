/*
 * Shows bottom-positioned toast dialogs from a Fragment: a description dialog in the default
 * appearance and an error dialog in the alternate one. Both go through showDialog, which builds
 * ToastNotificationArguments and shows the fragment on the child fragment manager via
 * showDialogDismissingExisting. The error text comes from resolveErrorMessage, which prefers the
 * network error string when the carried error is a ConnectionFailedException.
 */
package app.ui.ext

import android.content.Context
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ge.bog.shared.ErrorCarrier
import ge.bog.shared.R
import ge.bog.sso_client.network.ConnectionFailedException
import illustration.ToastAppearance
import illustration.ToastNotificationArguments
import illustration.ToastNotificationFragment

private val defaultToastErrorMessageRes = R.string.common_error_message

/**
 * defaultMessage is a lambda, so the fallback string is loaded only when no connection failure is
 * found; a null carrier also falls back.
 */
private fun resolveErrorMessage(
    context: Context,
    errorResult: ErrorCarrier?,
    defaultMessage: () -> String,
): String {
    return if (errorResult?.error is ConnectionFailedException) {
        context.getString(R.string.common_network_error)
    } else {
        defaultMessage()
    }
}

fun Fragment.showDescriptionDialog(description: String, title: String?) {
    showDialog(
        fragmentManager = childFragmentManager,
        description = description,
        appearance = ToastAppearance.DefaultAppearance,
        delayToDismiss = 5000,
        title = title
    )
}

fun Fragment.showErrorDialog(
    title: String? = null,
    result: ErrorCarrier? = null,
    errorMsgRes: Int = defaultToastErrorMessageRes,
) {
    // requireContext throws if the fragment is not attached, so this must run while the fragment
    // is attached.
    val ctx = requireContext()
    // With result null, the message is getString(errorMsgRes), which defaults to the common error
    // message.
    val message = resolveErrorMessage(ctx, result) {
        getString(errorMsgRes)
    }

    showDialog(
        fragmentManager = childFragmentManager,
        description = message,
        appearance = ToastAppearance.AlternateAppearance,
        delayToDismiss = 5000,
        title = title
    )
}

private fun showDialog(
    fragmentManager: FragmentManager,
    description: String,
    appearance: ToastAppearance,
    delayToDismiss: Long,
    title: String? = null,
    applyButtonText: String? = null,
    closeButtonVisibility: Boolean = true,
    canceledOnTouchOutside: Boolean = true,
) {
    ToastNotificationFragment.FACTORY.create(
        ToastNotificationArguments(
            text = title,
            descriptionText = description,
            applyButtonText = applyButtonText,
            closeButtonVisibility = closeButtonVisibility,
            canceledOnTouchOutside = canceledOnTouchOutside,
            appearance = appearance,
            delayToDismiss = delayToDismiss,
            gravity = Gravity.BOTTOM,
            xPosition = 16
        )
    ).showDialogDismissingExisting(fragmentManager)
}

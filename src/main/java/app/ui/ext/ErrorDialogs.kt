/*
 * Shows error messages from activities and fragments, choosing the text through one shared
 * resolver. A ConnectionFailedException in the carried error always wins over the requested
 * message, which otherwise comes from a resource or a string, falling back to the default error
 * text.
 */
package app.ui.ext

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ge.bog.shared.ErrorCarrier
import ge.bog.shared.R
import ge.bog.sso_client.network.ConnectionFailedException
import xl.showError
import xl.showErrorInDialog

@StringRes
val defaultErrorMessageRes = R.string.default_error_message

private fun resolveErrorMessage(
    context: Context,
    errorResult: ErrorCarrier?,
    messageProvider: () -> String,
): String {
    // The message provider runs only when the error is not a connection failure, so a null carrier
    // always uses the provider.
    return if (errorResult?.error is ConnectionFailedException) {
        context.getString(R.string.common_network_error)
    } else {
        messageProvider()
    }
}

fun Activity.showErrorDialog(
    errorResult: ErrorCarrier? = null,
    @StringRes errorMsgRes: Int = defaultErrorMessageRes,
) {
    val message = resolveErrorMessage(this, errorResult) {
        getString(errorMsgRes)
    }

    showError(message)
}

fun Activity.showErrorMessageDialog(
    errorResult: ErrorCarrier? = null,
    errorMsg: String?,
) {
    val message = resolveErrorMessage(this, errorResult) {
        errorMsg ?: getString(defaultErrorMessageRes)
    }

    showError(message)
}

fun Fragment.showFragmentErrorDialog(
    errorResult: ErrorCarrier? = null,
    @StringRes errorMsgRes: Int = defaultErrorMessageRes,
) {
    val context = requireContext()
    val message = resolveErrorMessage(context, errorResult) {
        getString(errorMsgRes)
    }

    // Dialog fragments show the error through showErrorInDialog; other fragments hand it to their
    // activity.
    if (this is DialogFragment) {
        showErrorInDialog(message)
    } else {
        requireActivity().showError(message)
    }
}

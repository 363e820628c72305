/*
 * Bridges generic navigation to the application-result screen. launchFromContext unpacks a Bundle
 * by string keys and passes the values to NewApplicationResultActivity.startWithOperation. launch
 * and contract simply defer to the NavigationLauncher defaults.
 */
package ge.bog.applications.presentation.newapplication

import androidx.activity.result.contract.ActivityResultContract
import analytics.AnalyticsEvent
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.ui.ext.getParcelableList
import ge.bog.shared.navigation.NavigationLauncher
import app.model.operation.OperationResult.OperationResultStatus
import app.base.model.EvvaViaPage
import signing.SignRow

class ApplicationResultNavigationLauncher : NavigationLauncher {

    override fun launch(fragmentManager: FragmentManager, extra: Bundle?) {
        super.launch(fragmentManager, extra)
    }

    override val contract: ActivityResultContract<Bundle, *>?
        get() = super.contract

    override fun launchFromContext(context: Context, extra: Bundle?) {
        // Only the bundle and a status of the right type are mandatory. A missing bundle throws
        // IllegalStateException, while a missing or mistyped status throws
        // IllegalArgumentException, because the as? cast turns a wrong type into null.
        checkNotNull(extra) { "extra == null" }
        val operationStatus = extra.getSerializable("operation_status") as? OperationResultStatus
        requireNotNull(operationStatus) { "operationStatus == null" }
        val operationMessage = extra.getString("operation_message", null)
        val feedbackWarningMessage = extra.getString("feedback_warning_message", null)
        val feedbackInfoMessage = extra.getString("feedback_info_message", null)
        val additionalDetails = extra.getSerializable("additional_details") as? List<Pair<String, String>>
        // getLong returns 0 for an absent key, so the containsKey check keeps a missing key as
        // null rather than 0.
        val appKey = extra.takeIf { it.containsKey("app_key") }?.getLong("app_key")
        // An absent list becomes empty, so the activity always receives a non-null list.
        val signRows = extra.getParcelableList<SignRow>("sign_rows").orEmpty()
        val evvaViaPage = extra.getSerializable("pre_contract_page") as? EvvaViaPage
        NewApplicationResultActivity.startWithOperation(
            context,
            operationStatus,
            operationMessage,
            feedbackWarningMessage,
            feedbackInfoMessage,
            additionalDetails,
            appKey,
            signRows,
            evvaViaPage,
            extra.getBoolean("return_to_applications_list"),
            extra.getParcelable<AnalyticsEvent>("analytics_event")
        )
    }
}

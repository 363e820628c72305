/*
 * Maps GraphQL response items into notification models: an operation outcome becomes a preference
 * update result, public message items become PublicMessage objects, and push preference items
 * become PushPreference summaries. The constructor's filesUrlBase is the only state, and it turns
 * icon and download paths into full URLs.
 */
package app.files

import app.banking.input.ResultStatus
import app.deposit2.GetPublicMessagesQuery
import app.fragment3.OperationResult
import app.statement.GetUserPushPreferencesQuery
import app.ui.ext.extractStatementDownloadUrl
import app.ui.ext.resolveFileUrl
import app.ui.ext.resolveRelativeUrl
import notification.PreferenceUpdateResult
import notification.PublicMessage
import notification.PushPreference

class FileMapper(private val filesUrlBase:String) {

    /**
     * Reports success only when the status is exactly SUCCESS; any other status gives false.
     */
    fun toResult(id:Long?, enabled:Boolean, result: OperationResult): PreferenceUpdateResult {
        return PreferenceUpdateResult(id, enabled, result.resultStatus == ResultStatus.SUCCESS)
    }

    fun mapDocuments(result:List<GetPublicMessagesQuery.Item?>) = result.map {
        // A null list element throws IllegalArgumentException, which aborts the whole mapping.
        val item = requireNotNull(it)
        val downloadLink = item.contentWithoutHtml?.extractStatementDownloadUrl()
        // When a download link is found in the plain-text content, it is removed from that text
        // and carried separately, resolved against filesUrlBase.
        PublicMessage(
            PublicMessage.Message(
                item.id,
                item.messageName,
                item.messageType,
                item.messageTypeTitle,
                item.title,
                item.content,
                item.contentWithoutHtml?.replace(downloadLink ?: "", ""),
                item.createDate,
                item.icon?.resolveRelativeUrl(filesUrlBase),
                downloadLink?.resolveFileUrl(filesUrlBase)
            ),
            item.isRead
        )
    }

    fun mapSummaries(result:List<GetUserPushPreferencesQuery.GetUserPushPreference?>) = result.map {
        val preference = requireNotNull(it)
        // A null id throws; a null or false status maps to disabled.
        PushPreference(requireNotNull(preference.id).toLong(), preference.categoryDesc, preference.status == true)
    }


}

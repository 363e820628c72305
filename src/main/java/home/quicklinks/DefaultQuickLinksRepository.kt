package home.quicklinks

import app.loan6.MessageSeverity
import app.model.operation.OperationResult
import app.quicklinks.QuickLinkMapper
import io.reactivex.Single
import quicklinks.model.ActiveQuickLink
import quicklinks.model.QuickLinkCategory

/**
 * Quick links read from and saved through the server operations, turned into the app's models by
 * [QuickLinkMapper], which resolves each icon against the files base.
 */
class DefaultQuickLinksRepository(
    private val dataSource: quicklinks.QuickLinksRepository,
    private val mapper: QuickLinkMapper,
) : QuickLinksRepository {

    override fun loadQuickLinks(): Single<List<ActiveQuickLink>> =
        dataSource.getHomeQuickLinks().map(mapper::mapQuickLinks)

    override fun loadCategories(): Single<List<QuickLinkCategory>> =
        dataSource.getMenuItems().map(mapper::mapResults)

    /**
     * The links are saved in the order given; a save that returns no result fails the stream.
     */
    override fun loadQuickLinksByKeys(quickLinkKeys: List<String>): Single<OperationResult> =
        dataSource.updateQuickLinks(mapper.mapQuickLinkKeys(quickLinkKeys)).map { result ->
            val saved = requireNotNull(result) { "saveQuickLinks result == null" }
            OperationResult(
                isSuccess = saved.isSuccess,
                message = saved.message,
                resultCode = saved.resultCode,
                resultStatus = when (saved.resultStatus) {
                    MessageSeverity.SUCCESS -> OperationResult.OperationResultStatus.SUCCESS
                    MessageSeverity.WARNING -> OperationResult.OperationResultStatus.WARNING
                    MessageSeverity.ERROR -> OperationResult.OperationResultStatus.ERROR
                    MessageSeverity.UNKNOWN__ -> null
                },
                status = saved.status,
            )
        }
}

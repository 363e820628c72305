package home.quicklinks

import app.loan6.MessageSeverity
import app.loan6.QuickLinkInput
import app.model.operation.OperationResult
import io.reactivex.Single
import quicklinks.model.ActiveQuickLink
import quicklinks.model.QuickLink
import quicklinks.model.QuickLinkCategory

/**
 * Quick links read from and saved through the server operations, turned into the app's models.
 */
class DefaultQuickLinksRepository(
    private val dataSource: quicklinks.QuickLinksRepository,
) : QuickLinksRepository {

    override fun loadQuickLinks(): Single<List<ActiveQuickLink>> =
        dataSource.getHomeQuickLinks().map { links ->
            links.map { ActiveQuickLink(quickLinkName = it.quickLinkName, deepLink = it.deepLink, icon = it.icon) }
        }

    override fun loadCategories(): Single<List<QuickLinkCategory>> =
        dataSource.getMenuItems().map { categories ->
            categories.map { category ->
                QuickLinkCategory(
                    categoryName = category.categoryName,
                    quickLinks = category.quickLinks.orEmpty().filterNotNull().map {
                        QuickLink(
                            quickLinkName = it.quickLinkName,
                            quickLinkDescKey = it.quickLinkDescKey,
                            checked = it.checked,
                            icon = it.icon,
                            priority = it.priority,
                        )
                    }
                )
            }
        }

    /**
     * The links are saved in the order given; a save that returns no result fails the stream.
     */
    override fun loadQuickLinksByKeys(quickLinkKeys: List<String>): Single<OperationResult> =
        dataSource.updateQuickLinks(quickLinkKeys.map { QuickLinkInput(linkName = it) }).map { result ->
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

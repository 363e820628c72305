package home.quicklinks

import app.model.operation.OperationResult
import quicklinks.model.ActiveQuickLink
import quicklinks.model.QuickLinkCategory
import io.reactivex.Single

/**
 * Quick link data access; each call returns a Single wrapping its result.
 */
public interface QuickLinksRepository {
    public fun loadQuickLinks(): Single<List<ActiveQuickLink>>
    public fun loadCategories(): Single<List<QuickLinkCategory>>
    /**
     * Result is an OperationResult rather than the link list itself.
     */
    public fun loadQuickLinksByKeys(quickLinkKeys: List<String>): Single<OperationResult>
}

package home.quicklinks

import app.model.operation.OperationResult
import quicklinks.model.ActiveQuickLink
import quicklinks.model.QuickLinkCategory
import r40.w_2

/**
 * Quick link data access; each call returns a w_2 wrapping its result.
 */
public interface QuickLinksRepository {
    public fun loadQuickLinks(): w_2<List<ActiveQuickLink>>
    public fun loadCategories(): w_2<List<QuickLinkCategory>>
    /**
     * Result is an OperationResult rather than the link list itself.
     */
    public fun loadQuickLinksByKeys(quickLinkKeys: List<String>): w_2<OperationResult>
}

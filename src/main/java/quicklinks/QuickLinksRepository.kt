package quicklinks

import app.deposit2.GetActiveQuickLinksQuery
import app.deposit2.GetQuickLinkListQuery
import app.fragment4.OperationQueryResultV2
import app.loan6.QuickLinkInput
import r40.w_2

/**
 * Quick link reads and the save mutation, each exposed as a single-result stream.
 */
interface QuickLinksRepository {
    fun getHomeQuickLinks(): w_2<List<GetActiveQuickLinksQuery.QuickLink>>

    fun getMenuItems(): w_2<List<GetQuickLinkListQuery.QuickLinkCategory>>

    fun updateQuickLinks(quickLinks: List<QuickLinkInput>): w_2<OperationQueryResultV2?>
}

/*
 * Declares quick-link access: two reads, for home links and menu items, and one save of the edited
 * list, each returned as an RxJava Single.
 */
package quicklinks

import app.deposit2.GetActiveQuickLinksQuery
import app.deposit2.GetQuickLinkListQuery
import app.fragment4.OperationQueryResultV2
import app.loan6.QuickLinkInput
import io.reactivex.Single

interface QuickLinksRepository {
    fun getHomeQuickLinks(): Single<List<GetActiveQuickLinksQuery.QuickLink>>

    fun getMenuItems(): Single<List<GetQuickLinkListQuery.GetQuickLinkList>>

    fun updateQuickLinks(quickLinks: List<QuickLinkInput>): Single<OperationQueryResultV2?>
}

/*
 * Implements the chat repository contract over an applications data source: each of the four
 * overrides calls one data-source method and maps the value its Single emits through the banner
 * mapper, so an error from the data source reaches subscribers unchanged.
 */
package app.banner

import app.model.operation.OperationResult
import app.repository2.ApplicationsRepository
import banners.OfferBanner
import bannermodel.BannerPopup
import banners.ProductBanner
import chat.ChatRepository
import mapper.BannerMapper
import io.reactivex.Single

class BannerRepositoryImpl(
    private val dataSource: ApplicationsRepository,
    private val mapper: BannerMapper,
) : ChatRepository {

    override fun getChats(): Single<List<OfferBanner>> {
        return dataSource.getArchivedApplications().map(mapper::toOfferBanners)
    }

    override fun getChatSettings(): Single<BannerPopup> {
        return dataSource.getSettings().map(mapper::toPopupBanner)
    }

    override fun getOperators(): Single<List<ProductBanner>> {
        return dataSource.getBanners().map(mapper::toProductBanners)
    }

    /**
     * Both the id and the flag go to the data source as given; only the reply is converted, into
     * an operation result.
     */
    override fun fetchChat(id: Long, askAgain: Boolean): Single<OperationResult> {
        return dataSource.updateAskAgain(id, askAgain).map(mapper::toOperationResult)
    }

}

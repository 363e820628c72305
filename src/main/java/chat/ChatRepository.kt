/*
 * Declares asynchronous chat data access, with each call returning a one-shot Rx Single for the
 * chat list, settings, operators or one chat fetched by id.
 */
package chat

import app.model.operation.OperationResult
import banners.OfferBanner
import bannermodel.BannerPopup
import banners.ProductBanner
import io.reactivex.Single

interface ChatRepository {

    fun getChats(): Single<List<OfferBanner>>

    fun getChatSettings(): Single<BannerPopup>

    fun fetchChat(id: Long, askAgain: Boolean): Single<OperationResult>

    fun getOperators(): Single<List<ProductBanner>>
}

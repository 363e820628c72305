/*
 * Converts banner and offer query results into the app's banner models field by field, with no
 * state of its own. The list mappers keep order and size, giving one model per result. The popup
 * mapper rejects a popup that lacks an id, and the operation mapper translates the server's result
 * status enum into the model's own enum.
 */
package mapper

import app.banking.input.ResultStatus
import app.fragment3.OperationMutationResult
import app.model.operation.OperationResult
import app.offers2.GetOffersQuery
import app.statement.GetPopupQuery
import app.statement.GetProductBannersQuery
import bannermodel.BannerPopup
import banners.OfferBanner
import banners.ProductBanner

/**
 * Turns the banner operations' results into the app's banner models.
 */
class BannerMapper {

    /**
     * Several fields change name here: offerProduct becomes title, offerSubText becomes
     * description, buttonText becomes caption and icon becomes imageUrl.
     */
    fun toOfferBanners(offers: List<GetOffersQuery.result>): List<OfferBanner> =
        offers.map { offer ->
            OfferBanner(
                code = offer.offerCode,
                title = offer.offerProduct,
                text = offer.offerText,
                description = offer.offerSubText,
                caption = offer.buttonText,
                imageUrl = offer.icon,
                link = offer.link,
            )
        }

    /**
     * A popup without an id cannot be marked as read later, so it fails the stream.
     */
    fun toPopupBanner(popup: GetPopupQuery.GetPopup): BannerPopup =
        BannerPopup(
            id = requireNotNull(popup.id) { "popup id == null" },
            title = popup.title,
            message = popup.text,
            imageUrl = popup.illustration,
            icon = popup.icon,
            buttonText = popup.buttonText,
            link = popup.buttonAction,
            declineButtonText = popup.secondaryButtonText,
        )

    /**
     * Only id, image and link are carried over, with image stored as imageUrl; an empty list gives
     * an empty list.
     */
    fun toProductBanners(banners: List<GetProductBannersQuery.Result>): List<ProductBanner> =
        banners.map { ProductBanner(id = it.id, imageUrl = it.image, link = it.link) }

    fun toOperationResult(result: OperationMutationResult): OperationResult =
        OperationResult(
            isSuccess = result.isSuccess,
            message = result.message,
            resultCode = result.resultCode,
            resultStatus = when (result.resultStatus) {
                ResultStatus.SUCCESS -> OperationResult.OperationResultStatus.SUCCESS
                ResultStatus.WARNING -> OperationResult.OperationResultStatus.WARNING
                ResultStatus.ERROR -> OperationResult.OperationResultStatus.ERROR
                // UNKNOWN__ stands for a status value the client schema does not know. It and a
                // missing status both give a null resultStatus, so readers of OperationResult must
                // allow for null.
                ResultStatus.UNKNOWN__, null -> null
            },
            status = result.status,
        )
}

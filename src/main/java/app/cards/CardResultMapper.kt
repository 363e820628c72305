/*
 * Builds a PushProvisioningRequest from a GooglePayQuery provisioning response, and maps a banner
 * ScreenType to a ViewMode. The opc and user address must be present. Address fields are flattened
 * with empty-string defaults, the operation result becomes a ProvisioningResult, and CardData
 * passes through as given.
 */
package app.cards

import app.banking.input.ResultStatus
import app.banking.input.ViewMode
import app.statement.GooglePayQuery
import provisioning.CardData
import provisioning.ProvisioningResult
import provisioning.PushProvisioningRequest
import provisioning.ScreenType
import provisioning.UserAddressData

class CardResultMapper {
    /**
     * Fails with IllegalArgumentException from requireNotNull if the nested objects, the opc or
     * the userAddress is null.
     */
    fun mapCardData(
        cardData: CardData?,
        result: GooglePayQuery.PushProvisioningObjects
    ): PushProvisioningRequest =
        PushProvisioningRequest(
            result.requireOpc(),
            result.requireUserAddress().toUserAddressData(),
            mapResultStatus(result.operationResult),
            cardData,
        )

    private fun GooglePayQuery.PushProvisioningObjects.requireOpc() =
        requireNotNull(pushProvisioningObjects?.opc)

    private fun GooglePayQuery.PushProvisioningObjects.requireUserAddress() =
        requireNotNull(pushProvisioningObjects?.userAddress)

    private fun GooglePayQuery.UserAddress.toUserAddressData() = UserAddressData(
        address1 ?: "",
        address2 ?: "",
        administrativeArea ?: "",
        countryCode ?: "",
        locality ?: "",
        name ?: "",
        phoneNumber ?: "",
        postalCode ?: "",
    )

    /**
     * A null result, or a status other than SUCCESS or WARNING, becomes Error, carrying the
     * message if there is one.
     */
    private fun mapResultStatus(resultStatus: GooglePayQuery.OperationResult?): ProvisioningResult =
        when (resultStatus?.resultStatus) {
            ResultStatus.SUCCESS -> ProvisioningResult.Success(resultStatus.message)
            ResultStatus.WARNING -> ProvisioningResult.Warning(resultStatus.message)
            else -> ProvisioningResult.Error(resultStatus?.message)
        }

    /**
     * Null, and any other screen type, give null.
     */
    fun mapBannerLocation(googlePayBannerLocation: ScreenType?): ViewMode? =
        when (googlePayBannerLocation) {
            ScreenType.DETAILS -> ViewMode.DETAILS
            ScreenType.DASHBOARD -> ViewMode.DASHBOARD
            else -> null
        }
}

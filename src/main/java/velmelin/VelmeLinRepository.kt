/*
 * Implements the wallet operations on top of the provisioning data source, with the mapper
 * translating in both directions. The banner check converts the screen type before querying
 * availability. Provisioning forwards the SCA operation and device ids, then combines the result
 * with the original card data.
 */
package velmelin

import app.cards.CardResultMapper
import provisioning.CardData
import provisioning.PushProvisioningRequest
import provisioning.ScreenType
import io.reactivex.Single
import signing.ScaOperation
import wallet.WalletOperations
import wallet.provisioning.ProvisioningRepository

class VelmeLinRepository(
    private val dataSource: ProvisioningRepository,
    private val mapper: CardResultMapper
) : WalletOperations {

    override fun observeGooglePayBanner(googlePayBannerLocation: ScreenType?): Single<Boolean> {
        // An answer without the flag counts as not available.
        return dataSource.isGooglePayAvailable(mapper.mapBannerLocation(googlePayBannerLocation)).map { it == true }
    }

    override fun executeScaOperation(
        scaOperation: ScaOperation,
        walletId: String?,
        hardwareId: String?,
        cardData: CardData?
    ): Single<PushProvisioningRequest> {
        // The card id is passed in the data source's timestamp parameter; it is null when no card
        // data is given.
        val timestamp = cardData?.cardId
        return dataSource.provisionCard(scaOperation, walletId, hardwareId, timestamp)
            .map { result ->
                mapper.mapCardData(cardData, result)
            }
    }
}

package wallet

import provisioning.CardData
import provisioning.PushProvisioningRequest
import provisioning.ScreenType
import io.reactivex.Single
import signing.ScaOperation

/**
 * Wallet actions exposed to screens, each returning a Single stream.
 */
interface WalletOperations {

    /**
     * Emits whether the Google Pay banner should show on the given screen.
     */
    fun observeGooglePayBanner(googlePayBannerLocation: ScreenType?): Single<Boolean>

    /**
     * Runs the SCA step for this card on this wallet and device, yielding a push provisioning
     * request.
     */
    fun executeScaOperation(scaOperation: ScaOperation, walletId: String?, hardwareId: String?, cardData: CardData?): Single<PushProvisioningRequest>
}

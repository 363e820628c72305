package wallet

import provisioning.CardData
import provisioning.PushProvisioningRequest
import provisioning.ScreenType
import r40.w_2
import signing.ScaOperation

/**
 * Wallet actions exposed to screens, each returning a w_2 stream.
 */
interface WalletOperations {

    /**
     * Emits whether the Google Pay banner should show on the given screen.
     */
    fun observeGooglePayBanner(googlePayBannerLocation: ScreenType): w_2<Boolean>

    /**
     * Runs the SCA step for this card on this wallet and device, yielding a push provisioning
     * request.
     */
    fun executeScaOperation(scaOperation: ScaOperation, walletId: String, hardwareId: String, cardData: CardData): w_2<PushProvisioningRequest>
}

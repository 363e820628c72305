package payments.googlepay

import provisioning.ScreenType
import r40.w_2
import wallet.WalletOperations

class GooglePayAvailabilityChecker(private val googlePayRepository: WalletOperations) {

    fun isAvailable(googlePayBannerLocation: ScreenType?): w_2<Boolean> {
        // A failed visibility check is reported as false, so the banner stays hidden rather than
        // surfacing an error.
        return googlePayRepository.isGooglePayBannerVisible(googlePayBannerLocation)
                .A(false)
    }
}

/*
 * Reports whether the Google Pay banner applies to a screen location, turning any repository error
 * into false.
 */
package payments.googlepay

import provisioning.ScreenType
import io.reactivex.Single
import wallet.WalletOperations

class GooglePayAvailabilityChecker(private val googlePayRepository: WalletOperations) {

    fun isAvailable(googlePayBannerLocation: ScreenType): Single<Boolean> {
        return googlePayRepository.observeGooglePayBanner(googlePayBannerLocation)
                .onErrorReturnItem(false)
    }
}

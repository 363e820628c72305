/*
 * Adapts the tap-and-pay client behind GooglePayGateway. Wallet creation and card provisioning
 * start activities tagged with private request codes, and onActivityResult maps the returning
 * result code to success, cancel or a grouped error for the caller's ResultCallback. The queries
 * wrap blocking Tasks.await calls in Single.fromCallable, so they run only on subscription and off
 * the main thread. Card lookups share getWalletCards and matchesCard. Card deletion asks the
 * client for a pending intent and sends it when that task succeeds.
 */
package app.wallet.provisioning

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tapandpay.issuer.UserAddress
import com.google.android.gms.common.internal.Preconditions
import errors.ErrorCode
import ge.bog.googlepay.presentation.GooglePayException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import paymodel.PaymentCardRequest
import paymodel.PaymentIntentRequest
import paymodel.TokenInfo
import tapandpayapi.GalveLiaApi
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import provisioning.CardData
import provisioning.CardNetwork
import provisioning.PushProvisioningRequest
import provisioning.WalletInfo
import io.reactivex.Single

class GooglePayGatewayImpl(private val galveLiaClient: GalveLiaApi) : GooglePayGateway {

    override fun filterCardsInWallet(cards: List<CardData>): Single<List<CardData>> {
        return Single.fromCallable { findCardsInWallet(cards) }
    }

    override fun getActiveWalletInfo(): Single<WalletInfo> {
        return Single.fromCallable(::fetchWalletInfo)
    }

    override fun getWalletCardToken(cardData: CardData): Single<String> {
        return Single.fromCallable { getWalletCardTokenId(cardData) }
    }

    override fun createWallet(activity: FragmentActivity) {
        galveLiaClient.startFlow(activity, RC_CREATE_WALLET)
    }

    override fun deleteWalletCard(walletCardToken: String, gPayCardType: CardNetwork) {
        val request = PaymentIntentRequest
            .Builder()
            .setTokenServiceProvider(gPayCardType.provider)
            .setIssuerTokenId(walletCardToken)
            .build()
        // The caller gets no result, and a failed task is ignored in sendPendingIntent.
        galveLiaClient
            .getPaymentIntent(request)
            .addOnCompleteListener(::sendPendingIntent)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        resultCallback: GooglePayGateway.ResultCallback
    ) {
        // Results for other request codes are ignored, so the host can forward every activity
        // result here.
        if (isProvisioningRequest(requestCode)) {
            // Result codes other than OK and CANCELED are Google Pay status codes
            when (resultCode) {
                // isProvisioningRequest has already limited requestCode to the two known codes, so
                // this inner when covers every case that reaches it.
                Activity.RESULT_OK -> {
                    when (requestCode) {
                        RC_PUSH_PROVISIONING -> resultCallback.onSuccess(
                            GooglePayGateway.RequestType.PUSH_PROVISIONING
                        )
                        RC_CREATE_WALLET -> resultCallback.onSuccess(
                            GooglePayGateway.RequestType.CREATE_WALLET
                        )
                    }
                }
                // Each listed code maps to one ErrorCode, and several codes share the tokenization
                // and eligibility errors; for example, 15021 becomes ERROR_TOKENIZATION. Any
                // unlisted code falls to ERROR_GENERAL.
                15019 -> {
                    resultCallback.onFailure(ErrorCode.ERROR_SAVE_CARD)
                }
                15027 -> {
                    resultCallback.onFailure(ErrorCode.ERROR_FLOW_CANCELED)
                }
                15002 -> {
                    resultCallback.onFailure(ErrorCode.ERROR_NO_ACTIVE_WALLET)
                }
                15003, 15004,
                15021, 15022,
                15024,
                15025 -> {
                    resultCallback.onFailure(ErrorCode.ERROR_TOKENIZATION)
                }
                15005,
                15023 -> {
                    resultCallback.onFailure(ErrorCode.ERROR_ELIGIBILITY)
                }
                Activity.RESULT_CANCELED -> {
                    resultCallback.onCancel()
                }
                else -> {
                    resultCallback.onFailure(ErrorCode.ERROR_GENERAL)
                }
            }
        }
    }

    override fun pushProvisioning(
        activity: FragmentActivity,
        cardData: CardData,
        pushProvisioningObject: PushProvisioningRequest
    ) {
        val opcString = pushProvisioningObject.opc
        // Kotlin's toByteArray encodes with UTF-8 by default, so the OPC text is passed on as its
        // UTF-8 bytes.
        val opcBytes: ByteArray = opcString.toByteArray()
        val userDetails = pushProvisioningObject.userDetails
        val userAddress = UserAddress
            .newBuilder()
            .setName(userDetails.name)
            .setAddress1(userDetails.address1)
            .setAddress2(userDetails.address2)
            .setLocality(userDetails.locality)
            .setAdministrativeArea(userDetails.administrativeArea)
            .setCountryCode(userDetails.countryCode)
            .setPostalCode(userDetails.postalCode)
            .setPhoneNumber(userDetails.phoneNumber)
            .build()
        val request = PaymentCardRequest
            .Builder()
            .setOpaquePaymentCard(opcBytes)
            .setNetwork(cardData.network.network)
            .setTokenServiceProvider(cardData.network.provider)
            .setDisplayName(cardData.cardholderName)
            .setLastDigits(cardData.lastFourDigits.takeLast(4))
            .setUserAddress(userAddress)
            .build()
        galveLiaClient.startCardFlow(activity, request, RC_PUSH_PROVISIONING)
    }

    /**
     * A token matches only when the last four digits, the network and the token service provider
     * all agree, so the same digits on another network do not match.
     */
    private fun matchesCard(tokenInfo: TokenInfo, cardData: CardData): Boolean {
        return tokenInfo.fpanLastFour == cardData.lastFourDigits.takeLast(4)
            && tokenInfo.network == cardData.network.network
            && tokenInfo.tokenServiceProvider == cardData.network.provider
    }

    private fun findCardsInWallet(cards: List<CardData>): List<CardData> {
        val walletCards: List<TokenInfo> = getWalletCards()
        val result = mutableListOf<CardData>()
        // Keeps the input order, and duplicate input cards each appear in the result. An empty
        // wallet list, including one caused by a failed fetch, yields an empty result.
        cards.forEach { card ->
            if (walletCards.firstOrNull { matchesCard(it, card) } != null) {
                result.add(card)
            }
        }

        return result
    }

    private fun getWalletCardTokenId(cardData: CardData): String {
        val walletCards: List<TokenInfo> = getWalletCards()
        // The first matching token wins. With no match, or after a failed card list fetch, the
        // result is an empty string.
        return walletCards.firstOrNull { matchesCard(it, cardData) }?.issuerTokenId ?: ""
    }

    private fun getWalletCards(): List<TokenInfo> {
        // This call blocks, so it must run off the main thread. It is reached through Single.fromCallable, which
        // defers the work.
        Preconditions.checkNotMainThread()
        // Waits at most 10 seconds. A timeout, a failed task or an interruption is caught and
        // turned into an empty list, so callers cannot tell a failure from an empty wallet.
        return try {
            Tasks.await(
                galveLiaClient.getCardList(),
                10L,
                TimeUnit.SECONDS
            )
        } catch (e: Exception) {
            emptyList()
        }
    }

    private fun fetchWalletInfo(): WalletInfo {
        Preconditions.checkNotMainThread()
        // This request is created first and awaited first. The device id request starts only after
        // it finishes, so the two waits can add up to 10 seconds.
        val activeWalletIdTask = galveLiaClient.getTokenId()
        try {
            val activeWalletId =
                Tasks.await(activeWalletIdTask, 5L, TimeUnit.SECONDS)
            val hardwareId =
                Tasks.await(galveLiaClient.getDeviceId(), 5L, TimeUnit.SECONDS)
            return WalletInfo(hardwareId, activeWalletId)
        } catch (e: ExecutionException) {
            val exception: Exception? = e.cause as? Exception
            val statusCode: Int = (exception as? ApiException)?.statusCode ?: 0
            throw GooglePayException(statusCode)
        }
    }

    private fun isProvisioningRequest(requestCode: Int): Boolean {
        return listOf(RC_CREATE_WALLET, RC_PUSH_PROVISIONING).contains(requestCode)
    }

    /**
     * Only a successful task's result is used. A null result, or an intent that is already
     * cancelled, is silently skipped.
     */
    private fun sendPendingIntent(task: Task<*>) {
        if (task.isSuccessful) {
            try {
                (task.result as PendingIntent?)?.send()
            } catch (e: PendingIntent.CanceledException) {
            }
        }
    }

    companion object {
        /**
         * These request codes tag the activities started by createWallet and pushProvisioning, so
         * onActivityResult can tell their results apart.
         */
        private const val RC_CREATE_WALLET = 2002
        private const val RC_PUSH_PROVISIONING = 2001
    }
}

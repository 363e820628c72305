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
import l8.c_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import provisioning.CardData
import provisioning.CardNetwork
import provisioning.PushProvisioningRequest
import provisioning.WalletInfo
import io.reactivex.Single

class GooglePayGatewayImpl(private val galveLiaClient: i8.b_2) : GooglePayGateway {

    override fun filterCardsInWallet(cards: List<CardData>): Single<List<CardData>> {
        return Single.q { findCardsInWallet(cards) }
    }

    override fun getActiveWalletInfo(): Single<WalletInfo> {
        return Single.q(::fetchWalletInfo)
    }

    override fun getWalletCardToken(cardData: CardData): Single<String> {
        return Single.q { getWalletCardTokenId(cardData) }
    }

    override fun createWallet(activity: FragmentActivity) {
        galveLiaClient.d(activity, RC_CREATE_WALLET)
    }

    override fun deleteWalletCard(walletCardToken: String, gPayCardType: CardNetwork) {
        val request = l8.e_2
            .a_2()
            .c(gPayCardType.provider)
            .b(walletCardToken)
            .a()
        galveLiaClient
            .e(request)
            .d(::sendPendingIntent)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        resultCallback: GooglePayGateway.ResultCallback
    ) {
        // Request codes that are not ours are ignored, so no callback fires for them.
        if (isProvisioningRequest(requestCode)) {
            // Result codes other than OK and CANCELED are Google Pay status codes
            when (resultCode) {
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
                // These numeric cases are Google Pay status codes grouped into app error codes.
                // Any code not listed falls through to ERROR_GENERAL.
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
                // RESULT_CANCELED must stay distinct from the status codes so that a user back-out
                // reaches onCancel rather than onFailure.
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
        // The OPC string is sent as the bytes of its platform-default encoding.
        val opcBytes: ByteArray = opcString.toByteArray()
        val userDetails = pushProvisioningObject.userDetails
        val userAddress = UserAddress
            .y()
            .g(userDetails.name)
            .b(userDetails.address1)
            .c(userDetails.address2)
            .f(userDetails.locality)
            .d(userDetails.administrativeArea)
            .e(userDetails.countryCode)
            .i(userDetails.postalCode)
            .h(userDetails.phoneNumber)
            .a()
        val request = l8.b_2
            .a_2()
            .e(opcBytes)
            .d(cardData.network.network)
            .f(cardData.network.provider)
            .b(cardData.cardholderName)
            .c(cardData.lastFourDigits.takeLast(4))
            .g(userAddress)
            .a()
        galveLiaClient.c(activity, request, RC_PUSH_PROVISIONING)
    }

    /**
     * A wallet token matches when its last four digits, network and provider all equal the card's
     * values. The same trimming is used here as in pushProvisioning so that both sides compare
     * alike.
     */
    private fun matchesCard(tokenInfo: c_2, cardData: CardData): Boolean {
        return tokenInfo.y() == cardData.lastFourDigits.takeLast(4)
            && tokenInfo.G() == cardData.network.network
            && tokenInfo.H() == cardData.network.provider
    }

    private fun findCardsInWallet(cards: List<CardData>): List<CardData> {
        val walletCards: List<c_2> = getWalletCards()
        val result = mutableListOf<CardData>()
        cards.forEach { card ->
            if (walletCards.firstOrNull { matchesCard(it, card) } != null) {
                result.add(card)
            }
        }

        return result
    }

    private fun getWalletCardTokenId(cardData: CardData): String {
        val walletCards: List<c_2> = getWalletCards()
        // An empty string is returned when no wallet token matches, including when the wallet list
        // could not be loaded.
        return walletCards.firstOrNull { matchesCard(it, cardData) }?.C() ?: ""
    }

    private fun getWalletCards(): List<c_2> {
        // This call blocks, so it must run off the main thread. It is reached through Single.q, which
        // defers the work.
        Preconditions.h()
        return try {
            Tasks.b(
                galveLiaClient.a(),
                10L,
                TimeUnit.SECONDS
            )
        } catch (e: Exception) {
            emptyList()
        }
    }

    private fun fetchWalletInfo(): WalletInfo {
        Preconditions.h()
        val activeWalletIdTask = galveLiaClient.b()
        // Each call waits at most 5 seconds, so the worst case is about 10 seconds in total.
        try {
            val activeWalletId =
                Tasks.b(activeWalletIdTask, 5L, TimeUnit.SECONDS)
            val hardwareId =
                Tasks.b(galveLiaClient.g(), 5L, TimeUnit.SECONDS)
            return WalletInfo(hardwareId, activeWalletId)
        } catch (e: ExecutionException) {
            val exception: Exception? = activeWalletIdTask.l()
            val statusCode: Int = (exception as? ApiException)?.statusCode ?: 0
            throw GooglePayException(statusCode)
        }
    }

    private fun isProvisioningRequest(requestCode: Int): Boolean {
        return listOf(RC_CREATE_WALLET, RC_PUSH_PROVISIONING).contains(requestCode)
    }

    private fun sendPendingIntent(task: Task<*>) {
        // The intent is sent only for a successful task. A PendingIntent that was cancelled in the
        // meantime is silently ignored.
        if (task.q()) {
            try {
                (task.m() as PendingIntent?)?.send()
            } catch (e: PendingIntent.CanceledException) {
            }
        }
    }

    companion object {
        /**
         * These values must stay unique among the host activity's request codes, otherwise
         * unrelated results would be handled as Google Pay results.
         */
        private const val RC_CREATE_WALLET = 2002
        private const val RC_PUSH_PROVISIONING = 2001
    }
}

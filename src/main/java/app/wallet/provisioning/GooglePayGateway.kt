/*
 * Declares the wallet operations the provisioning screens use. Some flows start an activity, and
 * the caller must forward the returning result to onActivityResult. The rest are deferred Single
 * queries that read the wallet's card list and identifiers.
 */
package app.wallet.provisioning

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import provisioning.CardData
import provisioning.CardNetwork
import provisioning.PushProvisioningRequest
import provisioning.WalletInfo
import io.reactivex.Single

interface GooglePayGateway {

    fun createWallet(activity: FragmentActivity)

    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        resultCallback: ResultCallback
    )

    fun pushProvisioning(
        activity: FragmentActivity,
        cardData: CardData,
        pushProvisioningObject: PushProvisioningRequest
    )

    fun deleteWalletCard(walletCardToken: String, gPayCardType: CardNetwork)

    fun filterCardsInWallet(cards: List<CardData>): Single<List<CardData>>

    fun getActiveWalletInfo(): Single<WalletInfo>

    fun getWalletCardToken(cardData: CardData): Single<String>

    /**
     * Receives the outcome that onActivityResult decodes from a returning activity result;
     * onFailure carries an error value.
     */
    interface ResultCallback {
        fun onSuccess(requestType: RequestType)
        fun onFailure(messageResId: Int)
        fun onCancel()
    }

    enum class RequestType {
        PUSH_PROVISIONING, CREATE_WALLET
    }
}

/*
 * Defines what the provisioning screen can ask of its view model. Its commands start provisioning,
 * confirm a pending SCA operation or request wallet info for a card, and two LiveData streams
 * report their results.
 */
package app.wallet.provisioning

import androidx.lifecycle.LiveData
import app.common.Tuple2
import ge.bog.shared.ViewResult
import ge.bog.shared.base.DisposableOwner
import provisioning.CardData
import provisioning.PushProvisioningRequest
import provisioning.WalletInfo
import sca2.ScaOperationResult
import signing.ConfirmationModel
import signing.SignOperation

interface WalletViewModelContract : DisposableOwner {

    fun showConfirmation(confirmationModel: ConfirmationModel)
    fun deleteCard(cardData: CardData)
    fun startProvisioning(walletId: String, hardwareId: String, cardData: CardData)

    fun getProvisioningLiveData(): LiveData<ScaOperationResult<SignOperation<PushProvisioningRequest>>>
    fun getWalletInfoLiveData(): LiveData<ViewResult<Tuple2<CardData, WalletInfo>>>
    fun deleteCurrentCard()
}

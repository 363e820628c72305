/*
 * Holds one card's status and type data behind the CardData interface; network is derived from
 * cardType on each read.
 */
package account.model

import provisioning.CardData
import provisioning.CardNetwork

class CardDetails(override val cardId: Long,
                  override val lastFour: String,
                  override val nameOnCard: String,
                  var cardName: String?,
                  val expDate: String?,
                  val expiresIn: Int?,
                  val expired: Boolean?,
                  val blocked: Boolean?,
                  val icon: String?,
                  val typeName: String?,
                  val isInsuranceOn: Boolean?,
                  val is3DSecurityOn: Boolean?,
                  val pan2: String?,
                  val digitalCard: Boolean?,

                  /**
                   * To check if this card is for the owner or beneficiary
                   */
                  val isCardHolder: Boolean?,
                  val cardType: CardType?,
                  val canAddToGooglePay: Boolean?,
                  val cardHolderName: String) : CardData {
    /**
     * requireNotNull throws IllegalArgumentException when cardType is null.
     */
    override val network: CardNetwork get() = requireNotNull(cardType).toCardScheme()
}

/**
 * Falls back from a null or empty cardName to typeName, then to an empty string; cardName is
 * mutable, so the result can change after construction.
 */
fun CardDetails.getDisplayName() = cardName.takeIf { !it.isNullOrEmpty() } ?: typeName ?: ""

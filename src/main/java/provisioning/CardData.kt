package provisioning

/**
 * Details of a card
 */
interface CardData {

    /**
     * The bank's id of the card.
     */
    val cardId: Long

    /**
     * Last four digits as the card model holds them.
     */
    val lastFour: String

    /**
     * Name printed on the card.
     */
    val nameOnCard: String

    /**
     * Provides the [CardNetwork] for this card.
     */
    val network: CardNetwork

    /**
     * Provides the last four digits of this card.
     */
    val lastFourDigits : String
        get() = lastFour

    /**
     * The cardholder's full name
     */
    val cardholderName: String
        get() = nameOnCard
}

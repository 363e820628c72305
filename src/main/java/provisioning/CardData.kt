package provisioning

/**
 * Details of a card
 */
interface CardData {

    /**
     * Given as a Long; the unit is not fixed by this interface.
     */
    val timestamp: Long

    /**
     * Provides the [CardNetwork] for this card.
     */
    val network: CardNetwork

    /**
     * Provides the last four digits of this card.
     */
    val lastFourDigits : String

    /**
     * The cardholder's full name
     */
    val cardholderName: String
}

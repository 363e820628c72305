package cards

/**
 * Kind of a payment card as its face shows it: the payment system's mark, or a digital card.
 */
enum class CardType(val label: String) {
    VISA("VISA"),
    MASTER_CARD("MC"),
    AMERICAN_EXPRESS("AMEX"),
    DIGITAL_CARD("DIGITAL"),
}

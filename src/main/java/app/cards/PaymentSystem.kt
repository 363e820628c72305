package app.cards

/**
 * Card payment networks whose marks an account card shows, one mark per card.
 */
enum class PaymentSystem(val label: String) {
    VISA("VISA"),
    MASTER_CARD("MC"),
    AMERICAN_EXPRESS("AMEX"),
}

package account.model

/**
 * Carries a card number, CVC and message, any of which may be null.
 */
data class DigitalCardDetails(val cardCVC: String?,
                              val cardNumber: String?,
                              val message: String?)

/*
 * Card schemes from which a card's network is derived.
 */
package account.model

enum class CardType {
    AMEX, VISA, MC
}

/*
 * Lists the actions and status items that can appear for a card.
 */
package ge.bog.products.presentation.accounts.cards

enum class CardAction {
    ACTION_ADD_TO_WALLET,
    ACTION_STATEMENT,
    ACTION_CHANGE_PIN,
    ACTION_BLOCK_CARD,
    ACTION_SHARE,
    STATUS_INSURANCE,
    STATUS_3D_SECURITY,
}

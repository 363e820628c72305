package ge.bog.designsystem.components.productcards.basecard

/**
 * The models the card slider (CardSliderView) pages through.
 */
object BaseCard {

    /**
     * The data a product card view (account, credit card, deposit, loan) is set from; a click on
     * the card reports it back.
     */
    interface CardModel
}

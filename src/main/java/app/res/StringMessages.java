/*
 * Holds the string resource ids of the card order screens as static int constants. Each one points
 * at one entry of the app's R.string.
 */
package app.res;

/**
 * String resource ids of the card order screens.
 */
public final class StringMessages {
    public static final int selectCardPageTitle = ge.bog.businessbank.R.string.order_card_select_card_page_title;
    /**
     * The constant names drop the order_card_ prefix of the resource keys, so renaming a key
     * changes only the right-hand side here.
     */
    public static final int cardFeeAmount = ge.bog.businessbank.R.string.order_card_card_fee_amount;
    public static final int freeCardLabel = ge.bog.businessbank.R.string.order_card_free_card_label;
    public static final int cardFeeTitle = ge.bog.businessbank.R.string.order_card_card_fee_title;
    public static final int deliveryFeeTitle = ge.bog.businessbank.R.string.order_card_delivery_fee_title;
    public static final int insuranceFeeTitle = ge.bog.businessbank.R.string.order_card_insurance_fee_title;
    public static final int urgencyFeeTitle = ge.bog.businessbank.R.string.order_card_urgency_fee_title;
    public static final int plasticCardTitle = ge.bog.businessbank.R.string.order_card_plastic_card_title;
    public static final int digitalCardTitle = ge.bog.businessbank.R.string.order_card_digital_card_title;
    public static final int freeOfCharge = ge.bog.businessbank.R.string.order_card_free_of_charge;
}

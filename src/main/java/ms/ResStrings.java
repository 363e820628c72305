package ms;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class ResStrings {

    private ResStrings() {
    }

    public static final int businessOfferSpecialType = ge.bog.businessbank.R.string.business_offer_special_type;
    public static final int specialIcon = ge.bog.businessbank.R.string.special_icon;
}

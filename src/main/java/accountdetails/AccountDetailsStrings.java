package accountdetails;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class AccountDetailsStrings {

    private AccountDetailsStrings() {
    }

    public static final int cardsLoadError = ge.bog.businessbank.R.string.cards_load_error;
    public static final int changeCardNameTitle = ge.bog.businessbank.R.string.change_card_name_title;
    public static final int chooseCardTitle = ge.bog.businessbank.R.string.choose_card_title;
    public static final int noCardsAvailable = ge.bog.businessbank.R.string.no_cards_available;
}

package res;

/**
 * Resource ids (string array) used by the code of this package, as constants of the generated R.
 */
public final class Arrays {

    private Arrays() {
    }

    public static final int termsFirstTexts = ge.bog.businessbank.R.array.open_banking_terms_first_texts;
    public static final int termsSecondTexts = ge.bog.businessbank.R.array.open_banking_terms_second_texts;
    public static final int termsThirdTexts = ge.bog.businessbank.R.array.open_banking_terms_third_texts;
    public static final int termsFourthTexts = ge.bog.businessbank.R.array.open_banking_terms_fourth_texts;
}

package xw;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class LanguageStrings {

    private LanguageStrings() {
    }

    public static final int title = ge.bog.businessbank.R.string.xw_language_title;
    public static final int georgian = ge.bog.businessbank.R.string.misc_language_georgian;
    public static final int english = ge.bog.businessbank.R.string.misc_language_english;
}

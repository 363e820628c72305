package strings;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class StringResources {

    private StringResources() {
    }

    public static final int agreeFinalMessage = ge.bog.businessbank.R.string.agree_final_message;
    public static final int agreeFinalTitle = ge.bog.businessbank.R.string.agree_final_title;
    public static final int cancelText = ge.bog.businessbank.R.string.cancel_text;
    public static final int confirmText = ge.bog.businessbank.R.string.confirm_text;
    public static final int errorMessage = ge.bog.businessbank.R.string.error_message;
    public static final int infoMessage = ge.bog.businessbank.R.string.info_message;
}

/*
 * Holds string resource ids as static constants taken from the app's R.string, so the code of this
 * package refers to them here.
 */
package app.res;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class StringResources {

    /**
     * The private constructor keeps this constants holder from being instantiated.
     */
    private StringResources() {
    }

    public static final int account_details_title = ge.bog.businessbank.R.string.account_details_title;
    public static final int confirmation_message = ge.bog.businessbank.R.string.confirmation_message;
    public static final int confirmation_negative = ge.bog.businessbank.R.string.confirmation_negative;
    public static final int confirmation_positive = ge.bog.businessbank.R.string.confirmation_positive;
    public static final int confirmation_title = ge.bog.businessbank.R.string.confirmation_title;
    public static final int deactivate = ge.bog.businessbank.R.string.deactivate;
    public static final int options = ge.bog.businessbank.R.string.options;
    public static final int refresh = ge.bog.businessbank.R.string.refresh;
}

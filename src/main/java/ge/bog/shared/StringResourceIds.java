package ge.bog.shared;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class StringResourceIds {

    private StringResourceIds() {
    }

    public static final int empty_state_text = ge.bog.businessbank.R.string.empty_state_text;
    public static final int empty_state_title = ge.bog.businessbank.R.string.empty_state_title;
}

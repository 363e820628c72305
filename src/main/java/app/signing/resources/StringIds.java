package app.signing.resources;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class StringIds {

    private StringIds() {
    }

    public static final int applicationDateLabel = ge.bog.businessbank.R.string.application_date_label;
}

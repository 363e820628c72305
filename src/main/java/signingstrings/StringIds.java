package signingstrings;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class StringIds {

    private StringIds() {
    }

    public static final int scaConfigSuccess = ge.bog.businessbank.R.string.sca_config_success;
    public static final int unknownErrorOccurred = ge.bog.businessbank.R.string.unknown_error_occurred;
}

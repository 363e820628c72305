package ez;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class StringIds {

    private StringIds() {
    }

    public static final int loadErrorDescription = ge.bog.businessbank.R.string.load_error_description;
    public static final int noPermissionsDescription = ge.bog.businessbank.R.string.no_permissions_description;
}

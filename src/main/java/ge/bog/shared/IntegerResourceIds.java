package ge.bog.shared;

/**
 * Resource ids (integer) used by the code of this package, as constants of the generated R.
 */
public final class IntegerResourceIds {

    private IntegerResourceIds() {
    }

    public static final int max_upload_files = ge.bog.businessbank.R.integer.max_upload_files;
}

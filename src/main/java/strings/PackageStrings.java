package strings;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class PackageStrings {

    private PackageStrings() {
    }

    public static final int common_unknown_error_occurred = ge.bog.businessbank.R.string.common_unknown_error_occurred;
    public static final int package_checkout_error_title = ge.bog.businessbank.R.string.package_checkout_error_title;
    public static final int package_checkout_package = ge.bog.businessbank.R.string.package_checkout_package;
    public static final int package_checkout_period = ge.bog.businessbank.R.string.package_checkout_period;
    public static final int package_checkout_start_date = ge.bog.businessbank.R.string.package_checkout_start_date;
}

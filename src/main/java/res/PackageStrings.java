package res;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class PackageStrings {

    private PackageStrings() {
    }

    public static final int genericError = ge.bog.businessbank.R.string.generic_error;
    public static final int packagesUnavailable = ge.bog.businessbank.R.string.packages_unavailable;
}

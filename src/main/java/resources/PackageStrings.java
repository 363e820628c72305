package resources;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class PackageStrings {

    private PackageStrings() {
    }

    public static final int detailsTermsText = ge.bog.businessbank.R.string.details_terms_text;
}

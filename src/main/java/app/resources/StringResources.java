package app.resources;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class StringResources {

    private StringResources() {
    }

    public static final int activeApplicationsTitle = ge.bog.businessbank.R.string.active_applications_title;
    public static final int archivedApplicationsTitle = ge.bog.businessbank.R.string.archived_applications_title;
    public static final int currenciesTitle = ge.bog.businessbank.R.string.currencies_title;
    public static final int errorTitle = ge.bog.businessbank.R.string.error_title;
}

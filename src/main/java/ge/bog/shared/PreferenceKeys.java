/*
 * Maps short names to string resource ids of the app's generated R, so code in this package can
 * name a string without importing that R. Each field is an int id, not the text; the text comes
 * from the string resources.
 */
package ge.bog.shared;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class PreferenceKeys {

    /**
     * Private so the holder is never instantiated; only its static fields are read.
     */
    private PreferenceKeys() {
    }

    public static final int GENERIC_ERROR_MESSAGE = ge.bog.businessbank.R.string.generic_error_message;
    public static final int ToolbarTitle = ge.bog.businessbank.R.string.toolbar_title;
    /**
     * These Key fields hold resource ids like every other field here; the text they name is the
     * string resource, not this int.
     */
    public static final int appVersionKey = ge.bog.businessbank.R.string.app_version_key;
    public static final int environmentKey = ge.bog.businessbank.R.string.environment_key;
    public static final int errorText = ge.bog.businessbank.R.string.error_text;
    public static final int lastOneYear = ge.bog.businessbank.R.string.last_one_year;
    public static final int lastSixMonths = ge.bog.businessbank.R.string.last_six_months;
    public static final int lastThreeMonths = ge.bog.businessbank.R.string.last_three_months;
    public static final int lastThreeYears = ge.bog.businessbank.R.string.last_three_years;
    public static final int lastTwoYears = ge.bog.businessbank.R.string.last_two_years;
    public static final int resetFeaturesKey = ge.bog.businessbank.R.string.reset_features_key;
    public static final int resetReleaseNotesKey = ge.bog.businessbank.R.string.reset_release_notes_key;
    public static final int underConstructionText = ge.bog.businessbank.R.string.under_construction_text;
    public static final int underConstructionTitle = ge.bog.businessbank.R.string.under_construction_title;
}

package resources;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class ScaStrings {

    private ScaStrings() {
    }

    public static final int buttonText = ge.bog.businessbank.R.string.button_text;
    public static final int description = ge.bog.businessbank.R.string.sca_settings_declined_description;
    public static final int title = ge.bog.businessbank.R.string.sca_settings_declined_title;
}

/*
 * Holds string resource ids for labels such as applications, language, theme and logout entries,
 * each copied from the generated R.string class. A caller turns one into text through a Context or
 * Resources lookup such as getString.
 */
package resources;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class LanguageStrings {

    /**
     * The private constructor and final class leave static field access as the only use of this
     * holder.
     */
    private LanguageStrings() {
    }

    public static final int applications = ge.bog.businessbank.R.string.applications;
    public static final int change_language = ge.bog.businessbank.R.string.change_language;
    public static final int currencies = ge.bog.businessbank.R.string.currencies;
    public static final int documents = ge.bog.businessbank.R.string.documents;
    public static final int logout = ge.bog.businessbank.R.string.logout;
    /**
     * merchants reads the same R.string.merchants as TabTitleRes.merchants, so both constants hold
     * one id.
     */
    public static final int merchants = ge.bog.businessbank.R.string.merchants;
    public static final int notifications = ge.bog.businessbank.R.string.notifications;
    public static final int offers = ge.bog.businessbank.R.string.offers;
    public static final int packages = ge.bog.businessbank.R.string.packages;
    public static final int parameters = ge.bog.businessbank.R.string.parameters;
    public static final int sca_verification = ge.bog.businessbank.R.string.sca_verification;
    public static final int security_parameters = ge.bog.businessbank.R.string.security_parameters;
    /**
     * The four theme fields use camelCase Java names but read snake_case resources; for example,
     * themeDark reads R.string.theme_dark. When renaming, search for the right-hand resource name
     * to find the XML string.
     */
    public static final int themeDark = ge.bog.businessbank.R.string.theme_dark;
    public static final int themeLight = ge.bog.businessbank.R.string.theme_light;
    public static final int themeSettingsTitle = ge.bog.businessbank.R.string.theme_settings_title;
    public static final int themeSystem = ge.bog.businessbank.R.string.theme_system;
}

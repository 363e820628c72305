/*
 * Holds string ids for a list of settings entries (clear data, confidentiality, dark theme,
 * notifications) and for a logout prompt's title, message, confirm and cancel texts. Each is an
 * R.string id and must be turned into text through a Context or Resources before display.
 */
package app.resources;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class LanguageStrings {

    private LanguageStrings() {
    }

    public static final int clearData = ge.bog.businessbank.R.string.clear_data;
    public static final int confidentiality = ge.bog.businessbank.R.string.confidentiality;
    public static final int darkTheme = ge.bog.businessbank.R.string.dark_theme;
    public static final int logoutCancel = ge.bog.businessbank.R.string.logout_cancel;
    public static final int logoutConfirm = ge.bog.businessbank.R.string.logout_confirm;
    public static final int logoutMessage = ge.bog.businessbank.R.string.logout_message;
    public static final int logoutTitle = ge.bog.businessbank.R.string.logout_title;
    public static final int notifications = ge.bog.businessbank.R.string.notifications;
}

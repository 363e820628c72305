/*
 * Gathers string resource ids for the package's code, each set from the app's generated R; pass
 * them to getString or setText to get the localized text.
 */
package app.res.ids;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class StringRes {

    /**
     * Holds only static ids, so it cannot be instantiated.
     */
    private StringRes() {
    }

    public static final int biometricType = ge.bog.businessbank.R.string.biometric_type;
    public static final int company_selection_title = ge.bog.businessbank.R.string.company_selection_title;
    public static final int confirm_title = ge.bog.businessbank.R.string.confirm_title;
    /**
     * biometricType, faceIdType, fingerprintType and passCodeType are camel-case fields; their
     * resources use snake_case names.
     */
    public static final int faceIdType = ge.bog.businessbank.R.string.face_id_type;
    public static final int fingerprintType = ge.bog.businessbank.R.string.fingerprint_type;
    public static final int passCodeType = ge.bog.businessbank.R.string.pass_code_type;
    /**
     * passcode_title and passcode_repeat_title are two separate texts.
     */
    public static final int passcode_repeat_title = ge.bog.businessbank.R.string.passcode_repeat_title;
    public static final int passcode_title = ge.bog.businessbank.R.string.passcode_title;
    /**
     * The three info-bubble texts share the one, two, three numbering of the ic_info_bubble
     * drawables in MibeRixStrings.
     */
    public static final int setup_security_offer_info_bubble_one_text = ge.bog.businessbank.R.string.setup_security_offer_info_bubble_one_text;
    public static final int setup_security_offer_info_bubble_three_text = ge.bog.businessbank.R.string.setup_security_offer_info_bubble_three_text;
    public static final int setup_security_offer_info_bubble_two_text = ge.bog.businessbank.R.string.setup_security_offer_info_bubble_two_text;
    public static final int setup_security_title = ge.bog.businessbank.R.string.setup_security_title;
    public static final int title_default = ge.bog.businessbank.R.string.title_default;
    public static final int title_phone = ge.bog.businessbank.R.string.title_phone;
    public static final int trusted_devices_title = ge.bog.businessbank.R.string.trusted_devices_title;
}

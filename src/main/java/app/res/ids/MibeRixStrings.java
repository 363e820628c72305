/*
 * Collects drawable ids, plus one string id, for the package's code under short field names, each
 * set from the app's generated R.
 */
package app.res.ids;

/**
 * Resource ids (drawable, string) used by the code of this package, as constants of the generated R.
 */
public final class MibeRixStrings {

    /**
     * Not instantiable; only the static ids are used.
     */
    private MibeRixStrings() {
    }

    public static final int biometricIcon = ge.bog.businessbank.R.drawable.biometric_icon;
    public static final int buttonListImage = ge.bog.businessbank.R.drawable.button_list_image;
    public static final int faceIdIcon = ge.bog.businessbank.R.drawable.face_id_icon;
    /**
     * fifthId is the only string id here; every other field in this class is a drawable id, so it
     * goes to getString rather than getDrawable.
     */
    public static final int fifthId = ge.bog.businessbank.R.string.fifth_id;
    public static final int fingerprintIcon = ge.bog.businessbank.R.drawable.fingerprint_icon;
    public static final int ic_info_bubble_one = ge.bog.businessbank.R.drawable.ic_info_bubble_one;
    public static final int ic_info_bubble_three = ge.bog.businessbank.R.drawable.ic_info_bubble_three;
    public static final int ic_info_bubble_two = ge.bog.businessbank.R.drawable.ic_info_bubble_two;
    public static final int list_divider = ge.bog.businessbank.R.drawable.list_divider;
    public static final int passCodeIcon = ge.bog.businessbank.R.drawable.pass_code_icon;
    public static final int sixthId = ge.bog.businessbank.R.drawable.sixth_id;
}

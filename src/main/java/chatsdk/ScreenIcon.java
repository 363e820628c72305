package chatsdk;

/**
 * Resource ids (drawable) used by the code of this package, as constants of the generated R.
 */
public final class ScreenIcon {

    private ScreenIcon() {
    }

    public static final int bank_logo = ge.bog.businessbank.R.drawable.bank_logo;
}

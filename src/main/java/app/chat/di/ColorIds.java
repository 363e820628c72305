package app.chat.di;

/**
 * Resource ids (drawable) used by the code of this package, as constants of the generated R.
 */
public final class ColorIds {

    private ColorIds() {
    }

    public static final int logoBank = ge.bog.businessbank.R.drawable.logo_bank;
}

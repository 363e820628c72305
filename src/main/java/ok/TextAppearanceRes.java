package ok;

/**
 * Resource ids (style) used by the code of this package, as constants of the generated R.
 */
public final class TextAppearanceRes {

    private TextAppearanceRes() {
    }

    public static final int TextAppearance_DeepBlue = ge.bog.businessbank.R.style.TextAppearance_DeepBlue;
}

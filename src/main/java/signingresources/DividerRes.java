package signingresources;

/**
 * Resource ids (drawable) used by the code of this package, as constants of the generated R.
 */
public final class DividerRes {

    private DividerRes() {
    }

    public static final int divider = ge.bog.businessbank.R.drawable.divider;
}

package designsystem;

/**
 * Resource ids (drawable) used by the code of this package, as constants of the generated R.
 */
public final class Drawables {

    private Drawables() {
    }

    public static final int placeholderBackground = ge.bog.businessbank.R.drawable.placeholder_background;
}

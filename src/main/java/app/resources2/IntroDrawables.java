package app.resources2;

/**
 * Resource ids (drawable) used by the code of this package, as constants of the generated R.
 */
public final class IntroDrawables {

    private IntroDrawables() {
    }

    public static final int dialogBackground = ge.bog.businessbank.R.drawable.dialog_background;
}

package design;

/**
 * Resource ids (drawable) used by the code of this package, as constants of the generated R.
 */
public final class BackgroundResources {

    private BackgroundResources() {
    }

    public static final int BACKGROUND = ge.bog.businessbank.R.drawable.background;
}

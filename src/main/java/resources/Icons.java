package resources;

/**
 * Resource ids (drawable) used by the code of this package, as constants of the generated R.
 */
public final class Icons {

    private Icons() {
    }

    public static final int placeholder = ge.bog.businessbank.R.drawable.placeholder;
}

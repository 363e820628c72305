package resources;

/**
 * Resource ids (drawable) used by the code of this package, as constants of the generated R.
 */
public final class DefaultImages {

    private DefaultImages() {
    }

    public static final int Placeholder = ge.bog.businessbank.R.drawable.placeholder;
}

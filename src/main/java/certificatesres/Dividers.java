package certificatesres;

/**
 * Resource ids (drawable) of the list dividers used by the code of this package, as constants of
 * the generated R.
 */
public final class Dividers {

    private Dividers() {
    }

    public static final int ORIENTATION = ge.bog.businessbank.R.drawable.list_divider;
}

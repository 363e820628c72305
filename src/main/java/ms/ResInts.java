package ms;

/**
 * Resource ids (drawable) given as plain ints by the code of this package, as constants of the generated R.
 */
public final class ResInts {

    private ResInts() {
    }

    public static final int cardIcon = ge.bog.businessbank.R.drawable.ic_card;
}

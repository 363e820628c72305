package certificatesres;

/**
 * Resource ids (dimen) used by the code of this package, as constants of the generated R.
 */
public final class DepositDimens {

    private DepositDimens() {
    }

    public static final int SWIPE_OFFSET = ge.bog.businessbank.R.dimen.swipe_offset;
}

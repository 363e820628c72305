package res;

/**
 * Resource ids (dimen) used by the code of this package, as constants of the generated R.
 */
public final class ChipDimens {

    private ChipDimens() {
    }

    public static final int padding_v16 = ge.bog.businessbank.R.dimen.padding_v16;
    public static final int padding_v18 = ge.bog.businessbank.R.dimen.padding_v18;
}

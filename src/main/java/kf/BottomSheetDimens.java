package kf;

/**
 * Resource ids (dimen) used by the code of this package, as constants of the generated R.
 */
public final class BottomSheetDimens {

    private BottomSheetDimens() {
    }

    public static final int peekHeight = ge.bog.businessbank.R.dimen.peek_height;
}

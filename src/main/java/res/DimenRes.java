package res;

/**
 * Resource ids (dimen) used by the code of this package, as constants of the generated R.
 */
public final class DimenRes {

    private DimenRes() {
    }

    public static final int refresh_offset_end = ge.bog.businessbank.R.dimen.refresh_offset_end;
    public static final int refresh_offset_start = ge.bog.businessbank.R.dimen.refresh_offset_start;
}

package app.resources;

/**
 * Resource ids (dimen) used by the code of this package, as constants of the generated R.
 */
public final class DimenRes {

    private DimenRes() {
    }

    public static final int sheetTopOffset = ge.bog.businessbank.R.dimen.sheet_top_offset;
}

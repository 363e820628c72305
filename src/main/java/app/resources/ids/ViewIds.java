package app.resources.ids;

/**
 * Resource ids (id) used by the code of this package, as constants of the generated R.
 */
public final class ViewIds {

    private ViewIds() {
    }

    public static final int prepaymentPartiallyChip = ge.bog.businessbank.R.id.prepaymentPartiallyChip;
}

package res;

/**
 * Resource ids (dimen, drawable) used by the code of this package, as constants of the generated R.
 */
public final class Dimens {

    private Dimens() {
    }

    public static final int divider = ge.bog.businessbank.R.drawable.divider;
    public static final int paymentCategorySpacing = ge.bog.businessbank.R.dimen.payment_category_spacing;
    public static final int sheetSize = ge.bog.businessbank.R.dimen.sheet_size;
}

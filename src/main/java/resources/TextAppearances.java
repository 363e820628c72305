package resources;

/**
 * Layer styles (style resources read by LayerView) for the first, middle and last rows of a
 * stacked list, as constants of the generated R.
 */
public final class TextAppearances {

    private TextAppearances() {
    }

    public static final int LAYER_FIRST = ge.bog.businessbank.R.style.AccountTransactionLayerFirst;
    public static final int LAYER_MIDDLE = ge.bog.businessbank.R.style.AccountTransactionLayerMiddle;
    public static final int LAYER_LAST = ge.bog.businessbank.R.style.AccountTransactionLayerLast;
}

package app.ui;

/**
 * Layer styles (style resources read by LayerView) for the rows of a stacked card, as constants of
 * the generated R.
 */
public final class LayerStyle {

    private LayerStyle() {
    }

    public static final int TOP = ge.bog.businessbank.R.style.SigningLayerTop;
    public static final int MIDDLE = ge.bog.businessbank.R.style.SigningLayerMiddle;
    public static final int BOTTOM = ge.bog.businessbank.R.style.SigningLayerBottom;
}

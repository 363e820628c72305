package resources;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class ChartLabelResources {

    private ChartLabelResources() {
    }

    public static final int analytics = ge.bog.businessbank.R.string.analytics;
    public static final int eCommerceLabel = ge.bog.businessbank.R.string.e_commerce_label;
    public static final int ecommerce = ge.bog.businessbank.R.string.ecommerce;
    public static final int posLabel = ge.bog.businessbank.R.string.pos_label;
    public static final int posTerminal = ge.bog.businessbank.R.string.pos_terminal;
    public static final int today = ge.bog.businessbank.R.string.today;
}

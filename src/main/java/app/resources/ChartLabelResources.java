package app.resources;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class ChartLabelResources {

    private ChartLabelResources() {
    }

    public static final int paymentMethod = ge.bog.businessbank.R.string.payment_method;
    public static final int status = ge.bog.businessbank.R.string.status;
}

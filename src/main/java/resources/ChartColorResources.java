package resources;

/**
 * Resource ids (color) used by the code of this package, as constants of the generated R.
 */
public final class ChartColorResources {

    private ChartColorResources() {
    }

    public static final int eCommerceColor = ge.bog.businessbank.R.color.e_commerce_color;
    public static final int posColor = ge.bog.businessbank.R.color.pos_color;
}

package res;

/**
 * Resource ids (color) used by the code of this package, as constants of the generated R.
 */
public final class ChipColors {

    private ChipColors() {
    }

    public static final int bg_offers_dashboard = ge.bog.businessbank.R.color.bg_offers_dashboard;
}

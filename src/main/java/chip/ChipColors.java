package chip;

/**
 * Resource ids (color) used by the code of this package, as constants of the generated R.
 */
public final class ChipColors {

    private ChipColors() {
    }

    public static final int DEFAULT_COLOR = ge.bog.businessbank.R.color.default_color;
}

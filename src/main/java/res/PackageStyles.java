package res;

/**
 * Resource ids (style) used by the code of this package, as constants of the generated R.
 */
public final class PackageStyles {

    private PackageStyles() {
    }

    public static final int clearLayer = ge.bog.businessbank.R.style.clearLayer;
    public static final int defaultSlider = ge.bog.businessbank.R.style.defaultSlider;
    public static final int filledLayer = ge.bog.businessbank.R.style.filledLayer;
}

package theme;

/**
 * Resource ids (style) of the quick link buttons, as constants of the generated R.
 */
public final class QuickLinkStyle {

    private QuickLinkStyle() {
    }

    public static final int QUICK_LINKS_ENABLED_STYLE_CONFIG = ge.bog.businessbank.R.style.buttonLayerStyle;
    public static final int DEFAULT = ge.bog.businessbank.R.style.defaultLayerStyle;
    public static final int bannerSliderStyle = ge.bog.businessbank.R.style.defaultSliderStyle;
}

/*
 * Holds the layout resource ids that code in package ms uses, each a static int read from the
 * app's generated R, so callers name a layout through this class rather than through R directly.
 */
package ms;

/**
 * Resource ids (layout) used by the code of this package, as constants of the generated R.
 */
public final class LayoutIds {

    /**
     * Private and empty, so the class only holds constants and is never instantiated.
     */
    private LayoutIds() {
    }

    public static final int action_card = ge.bog.businessbank.R.layout.action_card;
    public static final int button = ge.bog.businessbank.R.layout.button;
    public static final int chip = ge.bog.businessbank.R.layout.chip;
    public static final int filter_activity = ge.bog.businessbank.R.layout.filter_activity;
    public static final int offer_card = ge.bog.businessbank.R.layout.offer_card;
    public static final int offer_chip = ge.bog.businessbank.R.layout.offer_chip;
    public static final int selection_item = ge.bog.businessbank.R.layout.selection_item;
    public static final int text_image_card = ge.bog.businessbank.R.layout.text_image_card;
    public static final int two_line_image_item = ge.bog.businessbank.R.layout.two_line_image_item;
    public static final int two_line_reverse_item = ge.bog.businessbank.R.layout.two_line_reverse_item;
}

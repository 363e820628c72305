/*
 * Collects theme attribute ids for status colours and a few colour ids, each set from the app's
 * generated R. The attr ids come in sets of background, icon and stroke for the info, negative,
 * neutral, positive and warning states and must be resolved through the current theme; the color
 * ids are plain colours loadable directly.
 */
package app.resources;

/**
 * Resource ids (attr, color) used by the code of this package, as constants of the generated R.
 */
public final class ColorResources {

    /**
     * Holds only static ids; never instantiated.
     */
    private ColorResources() {
    }

    public static final int O = ge.bog.businessbank.R.color.o;
    public static final int Q = ge.bog.businessbank.R.color.q;
    /**
     * hubDisabledOverlay and hubPressedOverlay are color ids, loadable directly without a theme
     * lookup.
     */
    public static final int hubDisabledOverlay = ge.bog.businessbank.R.color.hub_disabled_overlay;
    public static final int hubPressedOverlay = ge.bog.businessbank.R.color.hub_pressed_overlay;
    public static final int infoBackgroundColor = ge.bog.businessbank.R.attr.infoBackgroundColor;
    public static final int infoIconColor = ge.bog.businessbank.R.attr.infoIconColor;
    public static final int infoStrokeColor = ge.bog.businessbank.R.attr.infoStrokeColor;
    public static final int negativeBackgroundColor = ge.bog.businessbank.R.attr.negativeBackgroundColor;
    /**
     * Same attr id as AttrIds.negativeIconColor; the positive and neutral icon colours likewise
     * match AttrIds.
     */
    public static final int negativeIconColor = ge.bog.businessbank.R.attr.negativeIconColor;
    public static final int negativeStrokeColor = ge.bog.businessbank.R.attr.negativeStrokeColor;
    public static final int neutralBackgroundColor = ge.bog.businessbank.R.attr.neutralBackgroundColor;
    public static final int neutralIconColor = ge.bog.businessbank.R.attr.neutralIconColor;
    public static final int neutralStrokeColor = ge.bog.businessbank.R.attr.neutralStrokeColor;
    public static final int positiveBackgroundColor = ge.bog.businessbank.R.attr.positiveBackgroundColor;
    public static final int positiveIconColor = ge.bog.businessbank.R.attr.positiveIconColor;
    public static final int positiveStrokeColor = ge.bog.businessbank.R.attr.positiveStrokeColor;
    public static final int warningBackgroundColor = ge.bog.businessbank.R.attr.warningBackgroundColor;
    public static final int warningIconColor = ge.bog.businessbank.R.attr.warningIconColor;
    public static final int warningStrokeColor = ge.bog.businessbank.R.attr.warningStrokeColor;
}

/*
 * Gathers ids for dividers, list icons, selection backgrounds and one spacing value. Despite the
 * class name, only offerSpacing is a dimension id; every other field comes from R.drawable.
 */
package resources;

/**
 * Resource ids (dimen, drawable) used by the code of this package, as constants of the generated R.
 */
public final class Dimens {

    private Dimens() {
    }

    /**
     * These divider entries are R.drawable ids, so they load as drawables, not as dimensions, even
     * though their names read like sizes.
     */
    public static final int DIVIDER_HEIGHT = ge.bog.businessbank.R.drawable.divider_height;
    public static final int dividerInset = ge.bog.businessbank.R.drawable.divider_inset;
    public static final int dividerThickness = ge.bog.businessbank.R.drawable.divider_thickness;
    public static final int ic_branch = ge.bog.businessbank.R.drawable.ic_branch;
    public static final int ic_place = ge.bog.businessbank.R.drawable.ic_place;
    public static final int listDivider = ge.bog.businessbank.R.drawable.list_divider;
    public static final int offerSpacing = ge.bog.businessbank.R.dimen.offer_spacing;
    public static final int selectedBackground = ge.bog.businessbank.R.drawable.selected_background;
    public static final int unselectedBackground = ge.bog.businessbank.R.drawable.unselected_background;
}

/*
 * Mixes drawable and dimen ids in one class, so the class name does not tell the kind of each id.
 * divider, empty_page_image, ic_branch, ic_place, list_divider and loan_thumbnail are drawables;
 * the rest are dimens.
 */
package app.resources.ids;

/**
 * Resource ids (dimen, drawable) used by the code of this package, as constants of the generated R.
 */
public final class Dimens {

    private Dimens() {
    }

    public static final int divider = ge.bog.businessbank.R.drawable.divider;
    public static final int dividerInset = ge.bog.businessbank.R.dimen.divider_inset;
    /**
     * dividerSpacing and list_divider read the same R entries as
     * app.resources.Dimens.dividerSpacing and app.resources.DrawableRes.listDivider, so both
     * copies hold equal ids.
     */
    public static final int dividerSpacing = ge.bog.businessbank.R.dimen.divider_spacing;
    public static final int empty_page_image = ge.bog.businessbank.R.drawable.empty_page_image;
    public static final int ic_branch = ge.bog.businessbank.R.drawable.ic_branch;
    public static final int ic_place = ge.bog.businessbank.R.drawable.ic_place;
    public static final int list_divider = ge.bog.businessbank.R.drawable.list_divider;
    public static final int loan_thumbnail = ge.bog.businessbank.R.drawable.loan_thumbnail;
    public static final int second = ge.bog.businessbank.R.dimen.second;
}

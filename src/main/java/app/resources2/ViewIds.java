/*
 * Holds view ids as static int fields, each read from the same-named entry of the generated R.id
 * class; nothing here holds state or runs logic.
 */
package app.resources2;

/**
 * Resource ids (id) used by the code of this package, as constants of the generated R.
 */
public final class ViewIds {

    /**
     * Private constructor: only the static fields are used, so no instance is ever made.
     */
    private ViewIds() {
    }

    public static final int appBarLayout = ge.bog.businessbank.R.id.appBarLayout;
    public static final int description = ge.bog.businessbank.R.id.description;
    public static final int firstButton = ge.bog.businessbank.R.id.firstButton;
    public static final int fragmentContainer = ge.bog.businessbank.R.id.fragmentContainer;
    public static final int frameLayout = ge.bog.businessbank.R.id.frameLayout;
    public static final int guideline = ge.bog.businessbank.R.id.guideline;
    public static final int image = ge.bog.businessbank.R.id.image;
    public static final int itemButton = ge.bog.businessbank.R.id.itemButton;
    public static final int itemImage = ge.bog.businessbank.R.id.itemImage;
    public static final int itemLayer = ge.bog.businessbank.R.id.itemLayer;
    public static final int itemText = ge.bog.businessbank.R.id.itemText;
    /**
     * The layerList fields come in pairs, each id next to a matching Recycler id, e.g.
     * layerListButton with layerListButtonRecycler and layerListOnly with layerListOnlyRecycler.
     */
    public static final int layerList = ge.bog.businessbank.R.id.layerList;
    public static final int layerListButton = ge.bog.businessbank.R.id.layerListButton;
    public static final int layerListButtonRecycler = ge.bog.businessbank.R.id.layerListButtonRecycler;
    public static final int layerListFirstButton = ge.bog.businessbank.R.id.layerListFirstButton;
    public static final int layerListFirstButtonRecycler = ge.bog.businessbank.R.id.layerListFirstButtonRecycler;
    public static final int layerListOnly = ge.bog.businessbank.R.id.layerListOnly;
    public static final int layerListOnlyRecycler = ge.bog.businessbank.R.id.layerListOnlyRecycler;
    public static final int layerListRecycler = ge.bog.businessbank.R.id.layerListRecycler;
    public static final int layerListSecondButton = ge.bog.businessbank.R.id.layerListSecondButton;
    public static final int layerListSecondButtonRecycler = ge.bog.businessbank.R.id.layerListSecondButtonRecycler;
    /**
     * listButton, listFirstButton and listSecondButton are separate R.id entries from the
     * layerList ones above, so the two sets are not interchangeable.
     */
    public static final int listButton = ge.bog.businessbank.R.id.listButton;
    public static final int listFirstButton = ge.bog.businessbank.R.id.listFirstButton;
    public static final int listSecondButton = ge.bog.businessbank.R.id.listSecondButton;
    public static final int navigationSearch = ge.bog.businessbank.R.id.navigationSearch;
    /**
     * Shares its name with LayoutIds.pageDescription, which is a layout id for
     * page_description_constraint_layout; the two are different resource types and must not be
     * swapped.
     */
    public static final int pageDescription = ge.bog.businessbank.R.id.pageDescription;
    public static final int secondButton = ge.bog.businessbank.R.id.secondButton;
    /**
     * skeletonLoader, toolbar and pageDescription read the same R.id entries as the like-named
     * fields of app.resources.ids3.ViewIds.
     */
    public static final int skeletonLoader = ge.bog.businessbank.R.id.skeletonLoader;
    public static final int toolbar = ge.bog.businessbank.R.id.toolbar;
    public static final int viewPager = ge.bog.businessbank.R.id.viewPager;
}

/*
 * Holds view ids as static int fields, each read from the same-named entry of the generated R.id
 * class; the class has no state or logic of its own.
 */
package app.resources.ids3;

/**
 * Resource ids (id) used by the code of this package, as constants of the generated R.
 */
public final class ViewIds {

    /**
     * Private constructor: the class only carries static fields and is never instantiated.
     */
    private ViewIds() {
    }

    public static final int actionButton = ge.bog.businessbank.R.id.actionButton;
    /**
     * contactEmptyState and emptyState are distinct R.id entries, so a lookup by one does not find
     * a view carrying the other.
     */
    public static final int contactEmptyState = ge.bog.businessbank.R.id.contactEmptyState;
    public static final int emptyState = ge.bog.businessbank.R.id.emptyState;
    public static final int firstLayer = ge.bog.businessbank.R.id.firstLayer;
    public static final int footerSection = ge.bog.businessbank.R.id.footerSection;
    public static final int headerSection = ge.bog.businessbank.R.id.headerSection;
    public static final int icon = ge.bog.businessbank.R.id.icon;
    /**
     * pageDescription, skeletonLoader and toolbar read the same R.id entries as the like-named
     * fields of app.resources2.ViewIds, so both classes yield equal values for them.
     */
    public static final int pageDescription = ge.bog.businessbank.R.id.pageDescription;
    public static final int scrollView = ge.bog.businessbank.R.id.scrollView;
    public static final int secondLayer = ge.bog.businessbank.R.id.secondLayer;
    public static final int skeletonLoader = ge.bog.businessbank.R.id.skeletonLoader;
    public static final int threeLineItem = ge.bog.businessbank.R.id.threeLineItem;
    public static final int toolbar = ge.bog.businessbank.R.id.toolbar;
}

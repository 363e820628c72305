/*
 * Gives code in this package short aliases for view ids, each holding the same int as its R.id
 * field, so a lookup by either name reaches the same view. The ids cover checkbox, image, info and
 * toggle rows, search controls, skeleton loaders, list containers and the toolbar. Code passes
 * them to view lookups such as findViewById to locate those views inside an inflated layout.
 */
package app.deeplink;

/**
 * Resource ids (id) used by the code of this package, as constants of the generated R.
 */
public final class ViewIds {

    /**
     * Private so the class is never instantiated; it only carries constants.
     */
    private ViewIds() {
    }

    public static final int actionButton = ge.bog.businessbank.R.id.actionButton;
    public static final int bottomLayer = ge.bog.businessbank.R.id.bottomLayer;
    public static final int checkbox = ge.bog.businessbank.R.id.checkbox;
    public static final int checkboxIcon = ge.bog.businessbank.R.id.checkboxIcon;
    public static final int checkboxLayer = ge.bog.businessbank.R.id.checkboxLayer;
    public static final int checkboxSubtitle = ge.bog.businessbank.R.id.checkboxSubtitle;
    public static final int checkboxTitle = ge.bog.businessbank.R.id.checkboxTitle;
    public static final int checkboxValue = ge.bog.businessbank.R.id.checkboxValue;
    public static final int container = ge.bog.businessbank.R.id.container;
    public static final int disabledLayout = ge.bog.businessbank.R.id.disabledLayout;
    public static final int footerButton = ge.bog.businessbank.R.id.footerButton;
    public static final int fragmentContainer = ge.bog.businessbank.R.id.fragmentContainer;
    public static final int header = ge.bog.businessbank.R.id.header;
    public static final int imageIcon = ge.bog.businessbank.R.id.imageIcon;
    public static final int imageLayer = ge.bog.businessbank.R.id.imageLayer;
    public static final int imageTitle = ge.bog.businessbank.R.id.imageTitle;
    public static final int infoIcon = ge.bog.businessbank.R.id.infoIcon;
    public static final int infoItem = ge.bog.businessbank.R.id.infoItem;
    public static final int infoLayer = ge.bog.businessbank.R.id.infoLayer;
    public static final int infoTitle = ge.bog.businessbank.R.id.infoTitle;
    /**
     * Distinct from skeletonLoader below; the two names resolve to separate ids.
     */
    public static final int listSkeletonLoader = ge.bog.businessbank.R.id.listSkeletonLoader;
    /**
     * recyclerView and refreshLayout are ids of their own, separate from productsList or
     * swipeRefresh, so lookups with these constants do not reach views declared under those other
     * ids.
     */
    public static final int recyclerView = ge.bog.businessbank.R.id.recyclerView;
    public static final int refreshLayout = ge.bog.businessbank.R.id.refreshLayout;
    public static final int searchBar = ge.bog.businessbank.R.id.searchBar;
    public static final int searchButton = ge.bog.businessbank.R.id.searchButton;
    public static final int searchView = ge.bog.businessbank.R.id.searchView;
    public static final int skeletonLoader = ge.bog.businessbank.R.id.skeletonLoader;
    public static final int toggle = ge.bog.businessbank.R.id.toggle;
    public static final int toggleText = ge.bog.businessbank.R.id.toggleText;
    /**
     * Equal to R.id.toolbar, the id ProductsTabBinding.bind looks up, because view ids share one R
     * namespace across layouts.
     */
    public static final int toolbar = ge.bog.businessbank.R.id.toolbar;
}

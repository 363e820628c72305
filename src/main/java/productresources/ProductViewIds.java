/*
 * Holds the view ids this package looks up as static int constants, each read from the R.id field
 * of the same name. Fields that share a name with r20.Ids read the same R.id fields and hold equal
 * values.
 */
package productresources;

/**
 * Resource ids (id) used by the code of this package, as constants of the generated R.
 */
public final class ProductViewIds {

    /**
     * Private and empty: the class is only a holder of static fields.
     */
    private ProductViewIds() {
    }

    public static final int button = ge.bog.businessbank.R.id.button;
    public static final int listRecyclerView = ge.bog.businessbank.R.id.listRecyclerView;
    public static final int listSwipeRefresh = ge.bog.businessbank.R.id.listSwipeRefresh;
    public static final int nestedScrollView = ge.bog.businessbank.R.id.nestedScrollView;
    public static final int productHeader = ge.bog.businessbank.R.id.productHeader;
    public static final int recyclerView = ge.bog.businessbank.R.id.recyclerView;
    public static final int skeletonLoader = ge.bog.businessbank.R.id.skeletonLoader;
    public static final int swipeRefresh = ge.bog.businessbank.R.id.swipeRefresh;
    public static final int textItem = ge.bog.businessbank.R.id.textItem;
    public static final int toolbar = ge.bog.businessbank.R.id.toolbar;
    public static final int toolbarLayout = ge.bog.businessbank.R.id.toolbarLayout;
}

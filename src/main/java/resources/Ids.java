/*
 * Maps view id names to the int values in the app's generated R.id class, so code in this package
 * can find views through one static holder. Each field holds exactly the int in the R.id field it
 * names. Two constants that read the same R field therefore always compare equal, whether they sit
 * in this class or in ViewIds.
 */
package resources;

/**
 * Resource ids (id) used by the code of this package, as constants of the generated R.
 */
public final class Ids {

    /**
     * Because the class is final and this constructor is private, outside code cannot create or
     * extend it; the ids are only read statically.
     */
    private Ids() {
    }

    /**
     * actionButton, contentLayout, descriptionButton, fixedButton, icon, overlay, pageDescription,
     * recyclerView, skeletonLoader, textItem and toolbar read the same R.id fields as the ViewIds
     * fields of those names. The two sets hold equal values and either can be passed to
     * findViewById. Repointing one does not change the other.
     */
    public static final int actionButton = ge.bog.businessbank.R.id.actionButton;
    public static final int button = ge.bog.businessbank.R.id.button;
    public static final int contentLayout = ge.bog.businessbank.R.id.contentLayout;
    public static final int cropImage = ge.bog.businessbank.R.id.cropImage;
    public static final int descriptionButton = ge.bog.businessbank.R.id.descriptionButton;
    public static final int descriptionView = ge.bog.businessbank.R.id.descriptionView;
    public static final int fixedButton = ge.bog.businessbank.R.id.fixedButton;
    public static final int footerLayout = ge.bog.businessbank.R.id.footerLayout;
    public static final int fragmentContainer = ge.bog.businessbank.R.id.fragmentContainer;
    public static final int icon = ge.bog.businessbank.R.id.icon;
    public static final int image = ge.bog.businessbank.R.id.image;
    public static final int includedLayout = ge.bog.businessbank.R.id.includedLayout;
    public static final int itemImage = ge.bog.businessbank.R.id.itemImage;
    public static final int label = ge.bog.businessbank.R.id.label;
    public static final int listActionButton = ge.bog.businessbank.R.id.listActionButton;
    public static final int listRecyclerView = ge.bog.businessbank.R.id.listRecyclerView;
    public static final int listSkeletonLoader = ge.bog.businessbank.R.id.listSkeletonLoader;
    public static final int overlay = ge.bog.businessbank.R.id.overlay;
    public static final int pageContentLayout = ge.bog.businessbank.R.id.pageContentLayout;
    public static final int pageDescription = ge.bog.businessbank.R.id.pageDescription;
    public static final int pageIncludedLayout = ge.bog.businessbank.R.id.pageIncludedLayout;
    public static final int productHeader = ge.bog.businessbank.R.id.productHeader;
    public static final int recyclerView = ge.bog.businessbank.R.id.recyclerView;
    public static final int refreshLayout = ge.bog.businessbank.R.id.refreshLayout;
    public static final int singleLineTextItem = ge.bog.businessbank.R.id.singleLineTextItem;
    public static final int skeletonLoader = ge.bog.businessbank.R.id.skeletonLoader;
    public static final int textItem = ge.bog.businessbank.R.id.textItem;
    public static final int toolbar = ge.bog.businessbank.R.id.toolbar;
    public static final int webView = ge.bog.businessbank.R.id.webView;
}

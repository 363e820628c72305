/*
 * Holds the view ids that code in package ms looks up, each a static int read from the generated R
 * of the app, so views are found through these names rather than through R directly.
 */
package ms;

/**
 * Resource ids (id) used by the code of this package, as constants of the generated R.
 */
public final class ViewIds {

    /**
     * Private, so the holder is never instantiated and only its constants are read.
     */
    private ViewIds() {
    }

    /**
     * Each field only mirrors one R.id entry, so renaming an id in the layouts means changing the
     * right-hand side here while callers keep using the field name.
     */
    public static final int actionCard = ge.bog.businessbank.R.id.actionCard;
    public static final int appBar = ge.bog.businessbank.R.id.appBar;
    public static final int checkbox = ge.bog.businessbank.R.id.checkbox;
    public static final int emptyWidget = ge.bog.businessbank.R.id.emptyWidget;
    /**
     * emptyWidget, emptyWidget2 and emptyWidget3 are separate R.id entries, so each numbered field
     * finds only the view carrying that exact id.
     */
    public static final int emptyWidget2 = ge.bog.businessbank.R.id.emptyWidget2;
    public static final int emptyWidget3 = ge.bog.businessbank.R.id.emptyWidget3;
    public static final int footerButton = ge.bog.businessbank.R.id.footerButton;
    public static final int image = ge.bog.businessbank.R.id.image;
    public static final int pageDescription = ge.bog.businessbank.R.id.pageDescription;
    public static final int recyclerView = ge.bog.businessbank.R.id.recyclerView;
    public static final int recyclerView2 = ge.bog.businessbank.R.id.recyclerView2;
    public static final int recyclerView3 = ge.bog.businessbank.R.id.recyclerView3;
    public static final int scrollView = ge.bog.businessbank.R.id.scrollView;
    public static final int secondaryButton = ge.bog.businessbank.R.id.secondaryButton;
    public static final int sectionButton = ge.bog.businessbank.R.id.sectionButton;
    public static final int sectionEmptyWidget = ge.bog.businessbank.R.id.sectionEmptyWidget;
    public static final int sectionRecyclerView = ge.bog.businessbank.R.id.sectionRecyclerView;
    public static final int selectionText = ge.bog.businessbank.R.id.selectionText;
    public static final int skeletonLoaderView = ge.bog.businessbank.R.id.skeletonLoaderView;
    public static final int tabBarButton = ge.bog.businessbank.R.id.tabBarButton;
    public static final int textItem = ge.bog.businessbank.R.id.textItem;
    public static final int toolbar = ge.bog.businessbank.R.id.toolbar;
}

/*
 * Holds the view ids this package looks up as static int constants, each copied from the R.id
 * field of the same name, so code here writes Ids.x. recyclerView, swipeRefresh, textItem and
 * toolbar read the same R.id fields as ProductViewIds, so those pairs are equal.
 */
package r20;

/**
 * Resource ids (id) used by the code of this package, as constants of the generated R.
 */
public final class Ids {

    /**
     * Private and empty, so the class serves only as a holder of static fields.
     */
    private Ids() {
    }

    public static final int appBar = ge.bog.businessbank.R.id.appBar;
    /**
     * buttonList and duePayments here are view ids. The Layouts fields with the same names are
     * layout ids, so their values differ and the two must not be swapped.
     */
    public static final int buttonList = ge.bog.businessbank.R.id.buttonList;
    public static final int checkbox = ge.bog.businessbank.R.id.checkbox;
    public static final int duePayments = ge.bog.businessbank.R.id.duePayments;
    public static final int duePaymentsButton = ge.bog.businessbank.R.id.duePaymentsButton;
    public static final int firstButton = ge.bog.businessbank.R.id.firstButton;
    public static final int fragmentContainer = ge.bog.businessbank.R.id.fragmentContainer;
    public static final int frameLayout = ge.bog.businessbank.R.id.frameLayout;
    public static final int icon = ge.bog.businessbank.R.id.icon;
    public static final int input = ge.bog.businessbank.R.id.input;
    public static final int inputButton = ge.bog.businessbank.R.id.inputButton;
    public static final int layerButtonList = ge.bog.businessbank.R.id.layerButtonList;
    public static final int layerFirst = ge.bog.businessbank.R.id.layerFirst;
    public static final int layerSecond = ge.bog.businessbank.R.id.layerSecond;
    public static final int pageDescription = ge.bog.businessbank.R.id.pageDescription;
    public static final int recyclerView = ge.bog.businessbank.R.id.recyclerView;
    public static final int searchButton = ge.bog.businessbank.R.id.searchButton;
    public static final int searchPageDescription = ge.bog.businessbank.R.id.searchPageDescription;
    /**
     * searchRecyclerView, recyclerView and secondaryRecyclerView are distinct ids, so one layout
     * can hold all three lists and find each one separately.
     */
    public static final int searchRecyclerView = ge.bog.businessbank.R.id.searchRecyclerView;
    public static final int searchSkeletonFirst = ge.bog.businessbank.R.id.searchSkeletonFirst;
    public static final int searchSkeletonSecond = ge.bog.businessbank.R.id.searchSkeletonSecond;
    public static final int searchView = ge.bog.businessbank.R.id.searchView;
    public static final int secondButton = ge.bog.businessbank.R.id.secondButton;
    public static final int secondaryRecyclerView = ge.bog.businessbank.R.id.secondaryRecyclerView;
    /**
     * skeletonFirst through skeletonThird and the two searchSkeleton fields are five separate ids,
     * one per view.
     */
    public static final int skeletonFirst = ge.bog.businessbank.R.id.skeletonFirst;
    public static final int skeletonSecond = ge.bog.businessbank.R.id.skeletonSecond;
    public static final int skeletonThird = ge.bog.businessbank.R.id.skeletonThird;
    public static final int spacer = ge.bog.businessbank.R.id.spacer;
    public static final int swipeRefresh = ge.bog.businessbank.R.id.swipeRefresh;
    public static final int textItem = ge.bog.businessbank.R.id.textItem;
    public static final int toolbar = ge.bog.businessbank.R.id.toolbar;
}

/*
 * Holds layout ids from the generated R.layout class, each field an int copy of one R.layout
 * value. Each Java name maps to the layout of the same words in snake_case; for example,
 * recyclerRefreshLayout reads R.layout.recycler_refresh_layout.
 */
package resources;

/**
 * Resource ids (layout) used by the code of this package, as constants of the generated R.
 */
public final class LayoutResources {

    /**
     * Private constructor and final class: only static access to these ids is possible from
     * outside.
     */
    private LayoutResources() {
    }

    /**
     * The upper-case constants are plain int copies like the camelCase ones below. The case
     * difference carries no meaning in the code, and both styles are used the same way.
     */
    public static final int ACCOUNT_HEADER = ge.bog.businessbank.R.layout.account_header;
    public static final int ACCOUNT_NUMBER = ge.bog.businessbank.R.layout.account_number;
    public static final int LOADING = ge.bog.businessbank.R.layout.loading;
    public static final int PAGE_STATE = ge.bog.businessbank.R.layout.page_state;
    public static final int TRANSACTION = ge.bog.businessbank.R.layout.transaction;
    public static final int buttonDescriptionLayout = ge.bog.businessbank.R.layout.button_description_layout;
    public static final int fixedButtonLayout = ge.bog.businessbank.R.layout.fixed_button_layout;
    public static final int fragmentContainerLayout = ge.bog.businessbank.R.layout.fragment_container_layout;
    public static final int listItemLayout = ge.bog.businessbank.R.layout.list_item_layout;
    public static final int recyclerListLayout = ge.bog.businessbank.R.layout.recycler_list_layout;
    public static final int recyclerRefreshLayout = ge.bog.businessbank.R.layout.recycler_refresh_layout;
    public static final int recyclerViewLayout = ge.bog.businessbank.R.layout.recycler_view_layout;
    public static final int skeletonLayout = ge.bog.businessbank.R.layout.skeleton_layout;
    public static final int skeletonRecyclerLayout = ge.bog.businessbank.R.layout.skeleton_recycler_layout;
    public static final int swipeRefreshButtonLayout = ge.bog.businessbank.R.layout.swipe_refresh_button_layout;
    public static final int webViewLayout = ge.bog.businessbank.R.layout.web_view_layout;
}

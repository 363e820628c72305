/*
 * Gives code in this package short names for layout resource ids, each holding the same int as its
 * field in the generated R class. Several names are shorter than the layout file they point at,
 * such as skeletonRecycler for skeleton_recycler_coordinator_layout.
 */
package app.deeplink;

/**
 * Resource ids (layout) used by the code of this package, as constants of the generated R.
 */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int buttonTwoLineToolbar = ge.bog.businessbank.R.layout.button_two_line_toolbar;
    public static final int checkboxItem = ge.bog.businessbank.R.layout.checkbox_item_list_item;
    public static final int fragmentToolbar = ge.bog.businessbank.R.layout.fragment_toolbar;
    public static final int imageTextItem = ge.bog.businessbank.R.layout.image_text_item;
    public static final int recycler = ge.bog.businessbank.R.layout.recycler;
    public static final int refreshableList = ge.bog.businessbank.R.layout.refreshable_list;
    public static final int skeletonRecycler = ge.bog.businessbank.R.layout.skeleton_recycler_coordinator_layout;
    public static final int toggleItem = ge.bog.businessbank.R.layout.toggle_item;
}

/*
 * Gives this package the view ids of the app's generated R, one static int field per id, each
 * under the same name the id has in R. Renaming or removing an id in the resources stops the
 * matching field here from compiling.
 */
package ge.bog.shared;

/**
 * Resource ids (id) used by the code of this package, as constants of the generated R.
 */
public final class SharedIds {

    /**
     * Private so the holder is never instantiated; only the static fields are meant to be read.
     */
    private SharedIds() {
    }

    /**
     * Every field copies R.id under an identical name, capital letters included, so a name here
     * matches the id written in the layouts.
     */
    public static final int ToolbarActionItemDone = ge.bog.businessbank.R.id.ToolbarActionItemDone;
    public static final int action_button = ge.bog.businessbank.R.id.action_button;
    public static final int button = ge.bog.businessbank.R.id.button;
    public static final int chip_group = ge.bog.businessbank.R.id.chip_group;
    /**
     * This is an R.id value. SharedLayouts has a field with the same name that holds an R.layout
     * value. The two ints are different resources and cannot be swapped.
     */
    public static final int currency_badge = ge.bog.businessbank.R.id.currency_badge;
    public static final int debugTriggerFirst = ge.bog.businessbank.R.id.debugTriggerFirst;
    public static final int debugTriggerSecond = ge.bog.businessbank.R.id.debugTriggerSecond;
    public static final int description = ge.bog.businessbank.R.id.description;
    public static final int first_input = ge.bog.businessbank.R.id.first_input;
    public static final int first_layout = ge.bog.businessbank.R.id.first_layout;
    public static final int fixed_action_button = ge.bog.businessbank.R.id.fixed_action_button;
    public static final int fixed_button = ge.bog.businessbank.R.id.fixed_button;
    /**
     * This name also clashes with SharedLayouts.fragment_container, which points to a layout with
     * a longer resource name.
     */
    public static final int fragment_container = ge.bog.businessbank.R.id.fragment_container;
    public static final int guideline = ge.bog.businessbank.R.id.guideline;
    public static final int icon = ge.bog.businessbank.R.id.icon;
    public static final int itemDecorationTag = ge.bog.businessbank.R.id.itemDecorationTag;
    public static final int item_icon = ge.bog.businessbank.R.id.item_icon;
    public static final int item_image = ge.bog.businessbank.R.id.item_image;
    public static final int layer_image = ge.bog.businessbank.R.id.layer_image;
    public static final int list_button = ge.bog.businessbank.R.id.list_button;
    public static final int loader = ge.bog.businessbank.R.id.loader;
    public static final int page_description = ge.bog.businessbank.R.id.page_description;
    public static final int recycler_view = ge.bog.businessbank.R.id.recycler_view;
    public static final int row_button = ge.bog.businessbank.R.id.row_button;
    public static final int row_title = ge.bog.businessbank.R.id.row_title;
    public static final int search_view = ge.bog.businessbank.R.id.search_view;
    public static final int second_input = ge.bog.businessbank.R.id.second_input;
    public static final int second_layout = ge.bog.businessbank.R.id.second_layout;
    public static final int separator = ge.bog.businessbank.R.id.separator;
    public static final int status_badge = ge.bog.businessbank.R.id.status_badge;
    public static final int subtitle = ge.bog.businessbank.R.id.subtitle;
    public static final int textWatcherTag = ge.bog.businessbank.R.id.textWatcherTag;
    public static final int text_item = ge.bog.businessbank.R.id.text_item;
    public static final int title = ge.bog.businessbank.R.id.title;
    public static final int toolbar_content = ge.bog.businessbank.R.id.toolbar_content;
}

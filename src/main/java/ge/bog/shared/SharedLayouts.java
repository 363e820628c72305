/*
 * Gives this package the layout resource ids of the app's generated R, one static int per layout.
 * Most fields keep the resource's own name, but a few are aliases for a layout with a different
 * name, so searching the resources for the field name may not find the layout file.
 */
package ge.bog.shared;

/**
 * Resource ids (layout) used by the code of this package, as constants of the generated R.
 */
public final class SharedLayouts {

    /**
     * Private constructor: the class only holds constants.
     */
    private SharedLayouts() {
    }

    public static final int attached_view = ge.bog.businessbank.R.layout.attached_view;
    public static final int button_list_item = ge.bog.businessbank.R.layout.button_list_item;
    public static final int chip_input = ge.bog.businessbank.R.layout.chip_input;
    /**
     * This is an alias: the field reads currency_badge but the layout is new_badge. The
     * currency_badge_item field below maps to a layout with its own name.
     */
    public static final int currency_badge = ge.bog.businessbank.R.layout.new_badge;
    public static final int currency_badge_item = ge.bog.businessbank.R.layout.currency_badge_item;
    /**
     * CamelCase field for the snake_case layout error_view_type; loadingViewType and
     * successViewType follow the same pattern.
     */
    public static final int errorViewType = ge.bog.businessbank.R.layout.error_view_type;
    public static final int fixed_button = ge.bog.businessbank.R.layout.fixed_button;
    /**
     * Alias for fragment_container_constraint_layout; the next field is likewise an alias for
     * fragment_host_fragment_container_view.
     */
    public static final int fragment_container = ge.bog.businessbank.R.layout.fragment_container_constraint_layout;
    public static final int fragment_host = ge.bog.businessbank.R.layout.fragment_host_fragment_container_view;
    public static final int frame = ge.bog.businessbank.R.layout.frame;
    public static final int frame_layout = ge.bog.businessbank.R.layout.frame_layout;
    public static final int image_text_item = ge.bog.businessbank.R.layout.image_text_item;
    public static final int layer_image_texts = ge.bog.businessbank.R.layout.layer_image_texts;
    public static final int loadingViewType = ge.bog.businessbank.R.layout.loading_view_type;
    public static final int merge_view = ge.bog.businessbank.R.layout.merge_view;
    public static final int page_description_button = ge.bog.businessbank.R.layout.page_description_button;
    public static final int page_description_icon = ge.bog.businessbank.R.layout.page_description_icon;
    public static final int plain_view = ge.bog.businessbank.R.layout.plain_view;
    public static final int recycler_button = ge.bog.businessbank.R.layout.recycler_button;
    /**
     * Alias: the layout behind this field is search_list_treasury.
     */
    public static final int search_list = ge.bog.businessbank.R.layout.search_list_treasury;
    public static final int single_line_badge_item = ge.bog.businessbank.R.layout.single_line_badge_item;
    public static final int single_line_item = ge.bog.businessbank.R.layout.single_line_item;
    public static final int successViewType = ge.bog.businessbank.R.layout.success_view_type;
    public static final int two_line_item = ge.bog.businessbank.R.layout.two_line_item;
    public static final int two_line_reverse_item = ge.bog.businessbank.R.layout.two_line_reverse_item;
    public static final int two_text = ge.bog.businessbank.R.layout.two_text;
}

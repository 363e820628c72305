/*
 * Gathers layout resource ids from the generated R.layout class, each to be passed where an
 * inflater or setContentView expects a layout id. Several Java names differ from the resource they
 * read, and a few pairs read the same resource. The field name alone therefore does not tell which
 * layout file is inflated; the right-hand R.layout name does. Fields are plain ints, so the
 * compiler accepts them anywhere an int id is expected, including where a string or view id
 * belongs.
 */
package resources;

/**
 * Resource ids (layout) used by the code of this package, as constants of the generated R.
 */
public final class LayoutIds {

    /**
     * The private constructor plus the final class mean no instance or subclass can be made
     * outside this class.
     */
    private LayoutIds() {
    }

    public static final int accordion = ge.bog.businessbank.R.layout.accordion;
    public static final int accordionIconAccordionView = ge.bog.businessbank.R.layout.accordion_icon_accordion_view;
    public static final int account_picker_screen = ge.bog.businessbank.R.layout.account_picker_screen;
    /**
     * actionCard reads action_card_action_card_view. progressCard reads
     * progress_card_progress_card. A search for the field name will not find the XML file; search
     * for the right-hand name instead.
     */
    public static final int actionCard = ge.bog.businessbank.R.layout.action_card_action_card_view;
    public static final int buttonPageDescription = ge.bog.businessbank.R.layout.button_page_description;
    public static final int checkbox_form = ge.bog.businessbank.R.layout.checkbox_form;
    public static final int chip_list_item = ge.bog.businessbank.R.layout.chip_list_item;
    public static final int comparisonProgressIndicator = ge.bog.businessbank.R.layout.comparison_progress_indicator;
    public static final int coordinatorScreen = ge.bog.businessbank.R.layout.coordinator_screen;
    public static final int creditCardForm = ge.bog.businessbank.R.layout.credit_card_form;
    public static final int details_screen = ge.bog.businessbank.R.layout.details_screen;
    public static final int double_accordion = ge.bog.businessbank.R.layout.double_accordion;
    public static final int feedbackChipScreen = ge.bog.businessbank.R.layout.feedback_chip_screen;
    public static final int form = ge.bog.businessbank.R.layout.form;
    public static final int frame = ge.bog.businessbank.R.layout.frame;
    public static final int iconListItem = ge.bog.businessbank.R.layout.icon_list_item;
    public static final int input = ge.bog.businessbank.R.layout.input;
    public static final int inputForm = ge.bog.businessbank.R.layout.input_form;
    public static final int input_pair = ge.bog.businessbank.R.layout.input_pair;
    public static final int layer_item = ge.bog.businessbank.R.layout.layer_item;
    public static final int layeredListItem = ge.bog.businessbank.R.layout.layered_list_item;
    public static final int listItemWithBarrier = ge.bog.businessbank.R.layout.list_item_with_barrier;
    public static final int list_item = ge.bog.businessbank.R.layout.list_item;
    public static final int longInputForm = ge.bog.businessbank.R.layout.long_input_form;
    public static final int operationRow = ge.bog.businessbank.R.layout.operation_row;
    public static final int packageCard = ge.bog.businessbank.R.layout.package_card;
    public static final int pagerScreen = ge.bog.businessbank.R.layout.pager_screen;
    public static final int progressCard = ge.bog.businessbank.R.layout.progress_card_progress_card;
    public static final int quad_input = ge.bog.businessbank.R.layout.quad_input;
    public static final int recycler = ge.bog.businessbank.R.layout.recycler;
    /**
     * recyclerList and recycler_list both read R.layout.recycler_list and hold the same value.
     * Either can be used, and removing one leaves code that uses the other working.
     */
    public static final int recyclerList = ge.bog.businessbank.R.layout.recycler_list;
    public static final int recycler_list = ge.bog.businessbank.R.layout.recycler_list;
    public static final int refresh_list = ge.bog.businessbank.R.layout.refresh_list;
    /**
     * search_list reads R.layout.search_list_segments, not a layout named search_list.
     */
    public static final int search_list = ge.bog.businessbank.R.layout.search_list_segments;
    public static final int singleLineForm = ge.bog.businessbank.R.layout.single_line_form;
    public static final int single_line_item = ge.bog.businessbank.R.layout.single_line_item;
    public static final int skeletonForm = ge.bog.businessbank.R.layout.skeleton_form;
    public static final int skeletonList = ge.bog.businessbank.R.layout.skeleton_list;
    /**
     * skeletonRecycler and skeleton_recycler both read R.layout.skeleton_recycler and are equal.
     */
    public static final int skeletonRecycler = ge.bog.businessbank.R.layout.skeleton_recycler;
    /**
     * Unlike skeletonList, which reads R.layout.skeleton_list, skeleton_list reads
     * R.layout.skeleton_list_currencies. The two fields inflate different layouts despite their
     * near-identical names.
     */
    public static final int skeleton_list = ge.bog.businessbank.R.layout.skeleton_list_currencies;
    public static final int skeleton_recycler = ge.bog.businessbank.R.layout.skeleton_recycler;
    public static final int steps_screen = ge.bog.businessbank.R.layout.steps_screen;
    public static final int swipe_list = ge.bog.businessbank.R.layout.swipe_list;
    /**
     * tabs_screen reads R.layout.tabs_screen_fixed_button, so inflating it brings in that layout's
     * file.
     */
    public static final int tabs_screen = ge.bog.businessbank.R.layout.tabs_screen_fixed_button;
    public static final int text_view = ge.bog.businessbank.R.layout.text_view;
    public static final int twoLineListItem = ge.bog.businessbank.R.layout.two_line_list_item;
    public static final int two_input = ge.bog.businessbank.R.layout.two_input;
}

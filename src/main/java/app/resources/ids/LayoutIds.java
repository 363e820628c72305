/*
 * Names the layout ids for screens, list items, cards, skeleton placeholders and forms, each
 * copied from R.layout. Several fields use a shorter name than their layout file, so the R name on
 * the right, not the field name, tells which file to open. The ids are meant for APIs that take a
 * layout resource, such as LayoutInflater.inflate. As static final copies of R fields, they are
 * inlined when those fields are constants.
 */
package app.resources.ids;

/**
 * Resource ids (layout) used by the code of this package, as constants of the generated R.
 */
public final class LayoutIds {

    /**
     * Private, so other classes cannot instantiate it; it serves only as a holder of ids.
     */
    private LayoutIds() {
    }

    /**
     * account_picker_screen points at account_picker_screen_coordinator_layout, not at a file
     * named account_picker_screen. The same shortening holds for action_card, main_screen,
     * pageDescription and page_state_screen.
     */
    public static final int account_picker_screen = ge.bog.businessbank.R.layout.account_picker_screen_coordinator_layout;
    public static final int actionButtonLayout = ge.bog.businessbank.R.layout.action_button_layout;
    public static final int actionCardLayout = ge.bog.businessbank.R.layout.action_card_layout;
    /**
     * action_card and actionCardLayout are two different layouts, action_card_action_card_view and
     * action_card_layout, so the spelling of the field decides which one a caller gets.
     */
    public static final int action_card = ge.bog.businessbank.R.layout.action_card_action_card_view;
    public static final int action_list_item = ge.bog.businessbank.R.layout.action_list_item;
    public static final int button = ge.bog.businessbank.R.layout.button;
    public static final int buttonLayout = ge.bog.businessbank.R.layout.button_layout;
    public static final int buttonPageDescriptionLayout = ge.bog.businessbank.R.layout.button_page_description_layout;
    public static final int buttonRecyclerLayout = ge.bog.businessbank.R.layout.button_recycler_layout;
    public static final int card_selector_form = ge.bog.businessbank.R.layout.card_selector_form;
    public static final int containerLayout = ge.bog.businessbank.R.layout.container_layout;
    public static final int feedbackForm = ge.bog.businessbank.R.layout.feedback_form;
    public static final int fixed_button_screen = ge.bog.businessbank.R.layout.fixed_button_screen;
    public static final int formSkeleton = ge.bog.businessbank.R.layout.form_skeleton;
    public static final int form_screen = ge.bog.businessbank.R.layout.form_screen;
    public static final int fragment_toolbar = ge.bog.businessbank.R.layout.fragment_toolbar;
    public static final int inputSkeleton = ge.bog.businessbank.R.layout.input_skeleton;
    public static final int layer_card = ge.bog.businessbank.R.layout.layer_card;
    public static final int listPage = ge.bog.businessbank.R.layout.list_page;
    public static final int loan_card_item = ge.bog.businessbank.R.layout.loan_card_item;
    public static final int lottieTextLayout = ge.bog.businessbank.R.layout.lottie_text_layout;
    /**
     * main_screen resolves to main_screen_loan_landing, so changing the layout behind this field
     * means editing that file.
     */
    public static final int main_screen = ge.bog.businessbank.R.layout.main_screen_loan_landing;
    public static final int pageDescription = ge.bog.businessbank.R.layout.page_description_page_description_view;
    public static final int page_state_screen = ge.bog.businessbank.R.layout.page_state_screen_details;
    public static final int product_header = ge.bog.businessbank.R.layout.product_header;
    public static final int recyclerLayout = ge.bog.businessbank.R.layout.recycler_layout;
    /**
     * recyclerLayout, recyclerViewLayout and skeletonPageRecyclerLayout are three separate ids,
     * just as buttonLayout and button are two.
     */
    public static final int recyclerViewLayout = ge.bog.businessbank.R.layout.recycler_view_layout;
    public static final int screenCoordinatorLayout = ge.bog.businessbank.R.layout.screen_coordinator_layout;
    public static final int single_line_item = ge.bog.businessbank.R.layout.single_line_item;
    public static final int skeletonPageDetailLayout = ge.bog.businessbank.R.layout.skeleton_page_detail_layout;
    public static final int skeletonPageListLayout = ge.bog.businessbank.R.layout.skeleton_page_list_layout;
    public static final int skeletonPageRecyclerLayout = ge.bog.businessbank.R.layout.skeleton_page_recycler_layout;
    public static final int steps_container = ge.bog.businessbank.R.layout.steps_container;
    public static final int steps_coordinator = ge.bog.businessbank.R.layout.steps_coordinator;
    public static final int summaryForm = ge.bog.businessbank.R.layout.summary_form;
    public static final int summary_page = ge.bog.businessbank.R.layout.summary_page;
    public static final int textGroupButtonsLayout = ge.bog.businessbank.R.layout.text_group_buttons_layout;
    public static final int textPairLayout = ge.bog.businessbank.R.layout.text_pair_layout;
    /**
     * two_line_item, two_line_item2, two_line_list_item and two_line_text_item2 are four distinct
     * layouts. The numeric suffix marks a separate file, not a variant chosen at runtime.
     */
    public static final int two_line_item = ge.bog.businessbank.R.layout.two_line_item;
    public static final int two_line_item2 = ge.bog.businessbank.R.layout.two_line_item2;
    public static final int two_line_list_item = ge.bog.businessbank.R.layout.two_line_list_item;
    public static final int two_line_text_item2 = ge.bog.businessbank.R.layout.two_line_text_item2;
}

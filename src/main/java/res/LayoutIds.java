/*
 * Holds the R.layout ids this package inflates, one static final int each. Field names do not
 * always repeat the resource name. Some drop a suffix naming the root view type; for example,
 * accordion holds R.layout.accordion_coordinator_layout. Some drop another word, as search_list
 * holds R.layout.search_list_pickers. The naming also mixes camelCase and snake_case, so read the
 * right-hand side before relying on a field name.
 */
package res;

/**
 * Resource ids (layout) used by the code of this package, as constants of the generated R.
 */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int accordion = ge.bog.businessbank.R.layout.accordion_coordinator_layout;
    public static final int account_picker_fixed = ge.bog.businessbank.R.layout.account_picker_fixed;
    public static final int account_picker_form = ge.bog.businessbank.R.layout.account_picker_form;
    /**
     * checkboxForm, fragmentContainer and fragmentHost likewise point at the _coordinator_layout
     * variants of their names.
     */
    public static final int checkboxForm = ge.bog.businessbank.R.layout.checkbox_form_coordinator_layout;
    public static final int checkboxListItem = ge.bog.businessbank.R.layout.checkbox_list_item;
    public static final int chipThumbnail = ge.bog.businessbank.R.layout.chip_thumbnail;
    public static final int chipsScreen = ge.bog.businessbank.R.layout.chips_screen;
    public static final int document_upload = ge.bog.businessbank.R.layout.document_upload;
    public static final int duePayments = ge.bog.businessbank.R.layout.due_payments;
    public static final int fragmentContainer = ge.bog.businessbank.R.layout.fragment_container_coordinator_layout;
    public static final int fragmentHost = ge.bog.businessbank.R.layout.fragment_host_coordinator_layout;
    public static final int imageLayerListItem = ge.bog.businessbank.R.layout.image_layer_list_item;
    public static final int imageSingleLineItem = ge.bog.businessbank.R.layout.image_single_line_item;
    /**
     * This holds R.layout.inline_feedback_inline_feedback. The snake_case field inline_feedback
     * below holds a different layout, even though the two names differ only in case style.
     */
    public static final int inlineFeedback = ge.bog.businessbank.R.layout.inline_feedback_inline_feedback;
    public static final int inlineFeedbackSecondary = ge.bog.businessbank.R.layout.inline_feedback_secondary;
    /**
     * Despite its name, this holds R.layout.inline_feedback_skeleton_loader_view, not the layout
     * held by inlineFeedback.
     */
    public static final int inline_feedback = ge.bog.businessbank.R.layout.inline_feedback_skeleton_loader_view;
    public static final int input = ge.bog.businessbank.R.layout.input;
    public static final int inputFrame = ge.bog.businessbank.R.layout.input_frame;
    public static final int layerListItem = ge.bog.businessbank.R.layout.layer_list_item;
    public static final int listDetails = ge.bog.businessbank.R.layout.list_details;
    public static final int pageStateScreen = ge.bog.businessbank.R.layout.page_state_screen;
    public static final int page_with_two_buttons_layout = ge.bog.businessbank.R.layout.page_with_two_buttons_layout;
    public static final int payment_steps = ge.bog.businessbank.R.layout.payment_steps;
    public static final int pdfViewer = ge.bog.businessbank.R.layout.pdf_viewer;
    public static final int recyclerRefresh = ge.bog.businessbank.R.layout.recycler_refresh;
    public static final int scanner = ge.bog.businessbank.R.layout.scanner;
    public static final int scrollContent = ge.bog.businessbank.R.layout.scroll_content;
    public static final int searchChips = ge.bog.businessbank.R.layout.search_chips;
    /**
     * search_list resolves to R.layout.search_list_pickers, and searchChips is a separate layout.
     */
    public static final int search_list = ge.bog.businessbank.R.layout.search_list_pickers;
    public static final int singleLineTextItem = ge.bog.businessbank.R.layout.single_line_text_item;
    public static final int skeletonScreen = ge.bog.businessbank.R.layout.skeleton_screen;
    public static final int swipeRefreshScreen = ge.bog.businessbank.R.layout.swipe_refresh_screen;
    /**
     * tabsPager resolves to R.layout.tabs_pager_signing.
     */
    public static final int tabsPager = ge.bog.businessbank.R.layout.tabs_pager_signing;
    public static final int textView = ge.bog.businessbank.R.layout.text_view;
    public static final int transfer_additional_input = ge.bog.businessbank.R.layout.transfer_additional_input;
    /**
     * twoLineReverseItem resolves to the _linear_layout variant of its name.
     * LayoutResources.twoLineItem is a different layout.
     */
    public static final int twoLineReverseItem = ge.bog.businessbank.R.layout.two_line_reverse_item_linear_layout;
    public static final int viewPagerHost = ge.bog.businessbank.R.layout.view_pager_host;
}

/*
 * Copies layout ids from the app's R class into one holder, so code here names layouts through
 * these fields rather than through R. Each field is a static final int set once when the class is
 * initialized, and the holder has no state or behaviour beyond that.
 */
package app.chat.di;

/**
 * Resource ids (layout) used by the code of this package, as constants of the generated R.
 */
public final class LayoutIds {

    /**
     * The class is only a namespace for constants and is never instantiated.
     */
    private LayoutIds() {
    }

    /**
     * Field names belong to this package and need not match the resource names, so lookups go by
     * the field. For example, FAQ reads R.layout.faq.
     */
    public static final int FAQ = ge.bog.businessbank.R.layout.faq;
    /**
     * Fields are kept in ASCII order of their names, with upper case before lower case, which is
     * why FAQ comes first. New fields should follow that order.
     */
    public static final int accountPicker = ge.bog.businessbank.R.layout.account_picker;
    public static final int accountSelectorItem = ge.bog.businessbank.R.layout.account_selector_item;
    public static final int chatFragment = ge.bog.businessbank.R.layout.chat_fragment;
    /**
     * This field keeps the resource's own snake_case name, unlike its neighbours, so a rename
     * search should cover both spellings.
     */
    public static final int chat_container_fragment = ge.bog.businessbank.R.layout.chat_container_fragment;
    public static final int checkboxPage = ge.bog.businessbank.R.layout.checkbox_page;
    public static final int constraintCard = ge.bog.businessbank.R.layout.constraint_card;
    public static final int dateHeader = ge.bog.businessbank.R.layout.date_header;
    public static final int dateSeparator = ge.bog.businessbank.R.layout.date_separator;
    public static final int detailRow = ge.bog.businessbank.R.layout.detail_row;
    public static final int fixedButtonList = ge.bog.businessbank.R.layout.fixed_button_list;
    public static final int fragmentContainer = ge.bog.businessbank.R.layout.fragment_container;
    public static final int fragmentHost = ge.bog.businessbank.R.layout.fragment_host;
    public static final int fragmentWithInclude = ge.bog.businessbank.R.layout.fragment_with_include;
    public static final int frameRecycler = ge.bog.businessbank.R.layout.frame_recycler;
    public static final int horizontalScroll = ge.bog.businessbank.R.layout.horizontal_scroll;
    public static final int horizontalTabs = ge.bog.businessbank.R.layout.horizontal_tabs;
    public static final int iconTextRow = ge.bog.businessbank.R.layout.icon_text_row;
    public static final int incomingText = ge.bog.businessbank.R.layout.incoming_text;
    public static final int inlineFeedback = ge.bog.businessbank.R.layout.inline_feedback;
    /**
     * inputForm resolves to the chat_date_inputs layout, not to a layout named input_form, so
     * renaming either side means updating the other.
     */
    public static final int inputForm = ge.bog.businessbank.R.layout.chat_date_inputs;
    public static final int layerDetails = ge.bog.businessbank.R.layout.layer_details;
    public static final int layeredBadge = ge.bog.businessbank.R.layout.layered_badge;
    public static final int layeredDetails = ge.bog.businessbank.R.layout.layered_details;
    public static final int messageList = ge.bog.businessbank.R.layout.message_list;
    public static final int outgoingText = ge.bog.businessbank.R.layout.outgoing_text;
    public static final int participantEvent = ge.bog.businessbank.R.layout.participant_event;
    public static final int profileHeader = ge.bog.businessbank.R.layout.profile_header;
    public static final int recyclerTitle = ge.bog.businessbank.R.layout.recycler_title;
    public static final int replyPreview = ge.bog.businessbank.R.layout.reply_preview;
    public static final int smallSteps = ge.bog.businessbank.R.layout.small_steps;
    public static final int textIconRow = ge.bog.businessbank.R.layout.text_icon_row;
    public static final int textImageCard = ge.bog.businessbank.R.layout.text_image_card;
    public static final int textLink = ge.bog.businessbank.R.layout.text_link;
    public static final int timerButtons = ge.bog.businessbank.R.layout.timer_buttons;
    public static final int twoTextRow = ge.bog.businessbank.R.layout.two_text_row;
    public static final int typingStatus = ge.bog.businessbank.R.layout.typing_status;
    public static final int viewPager = ge.bog.businessbank.R.layout.view_pager;
    /**
     * Each initializer reads its R field directly, so removing any of these layouts from the
     * resources stops this class from compiling.
     */
    public static final int webToolbar = ge.bog.businessbank.R.layout.web_toolbar;
}

/*
 * Lists view ids from the generated R.id class for form, accordion, checkbox, input, skeleton,
 * recycler, scroll, tab and container views. Each is a static int alias copied at class
 * initialization. The ids identify views inside layouts, for example in lookups by id. The same id
 * can be declared in several layouts, so the view a lookup finds depends on which layout was
 * inflated.
 */
package resources;

/**
 * Resource ids (id) used by the code of this package, as constants of the generated R.
 */
public final class IdResources {

    /**
     * Private so the holder is never instantiated; all fields are read statically.
     */
    private IdResources() {
    }

    /**
     * Every field here has exactly the name of its R.id entry, unlike the string and color
     * holders, where names are converted. A field still says nothing about which layout declares
     * the view.
     */
    public static final int accordion = ge.bog.businessbank.R.id.accordion;
    public static final int account_picker = ge.bog.businessbank.R.id.account_picker;
    public static final int action_button = ge.bog.businessbank.R.id.action_button;
    public static final int app_bar = ge.bog.businessbank.R.id.app_bar;
    public static final int barrier = ge.bog.businessbank.R.id.barrier;
    public static final int checkbox = ge.bog.businessbank.R.id.checkbox;
    /**
     * contentLayout and content_layout are two different R.id entries with different values, so
     * they are not interchangeable. The same holds for fixedButton and fixed_button, recyclerView
     * and recycler_view, and scrollView and scroll_view.
     */
    public static final int contentLayout = ge.bog.businessbank.R.id.contentLayout;
    public static final int content_group = ge.bog.businessbank.R.id.content_group;
    public static final int content_layout = ge.bog.businessbank.R.id.content_layout;
    public static final int creditCardBanner = ge.bog.businessbank.R.id.creditCardBanner;
    public static final int creditCardButton = ge.bog.businessbank.R.id.creditCardButton;
    /**
     * The credit card input ids are numbered first to sixth but are listed alphabetically, so
     * field order does not reflect the order of inputs on screen.
     */
    public static final int creditCardFifthInput = ge.bog.businessbank.R.id.creditCardFifthInput;
    public static final int creditCardFirstInput = ge.bog.businessbank.R.id.creditCardFirstInput;
    public static final int creditCardFourthInput = ge.bog.businessbank.R.id.creditCardFourthInput;
    public static final int creditCardSecondInput = ge.bog.businessbank.R.id.creditCardSecondInput;
    public static final int creditCardSixthInput = ge.bog.businessbank.R.id.creditCardSixthInput;
    public static final int creditCardThirdInput = ge.bog.businessbank.R.id.creditCardThirdInput;
    public static final int description = ge.bog.businessbank.R.id.description;
    public static final int feedback = ge.bog.businessbank.R.id.feedback;
    /**
     * The first_ and second_ ids for accordion, checkbox and input come in pairs. Each is a
     * separate id, so two views of the same kind in one layout can be found independently.
     */
    public static final int first_accordion = ge.bog.businessbank.R.id.first_accordion;
    public static final int first_checkbox = ge.bog.businessbank.R.id.first_checkbox;
    public static final int first_input = ge.bog.businessbank.R.id.first_input;
    public static final int fixedButton = ge.bog.businessbank.R.id.fixedButton;
    public static final int fixed_button = ge.bog.businessbank.R.id.fixed_button;
    public static final int footerSection = ge.bog.businessbank.R.id.footerSection;
    public static final int footer_layout = ge.bog.businessbank.R.id.footer_layout;
    public static final int form_scroll_view = ge.bog.businessbank.R.id.form_scroll_view;
    /**
     * fragment_container and frameContainer are distinct ids. A fragment transaction has to use
     * the id of the container actually present in the inflated view hierarchy.
     */
    public static final int fragment_container = ge.bog.businessbank.R.id.fragment_container;
    public static final int frameContainer = ge.bog.businessbank.R.id.frameContainer;
    public static final int frame_layout = ge.bog.businessbank.R.id.frame_layout;
    public static final int included_layout = ge.bog.businessbank.R.id.included_layout;
    public static final int included_panel = ge.bog.businessbank.R.id.included_panel;
    public static final int input = ge.bog.businessbank.R.id.input;
    /**
     * Each form variant, inputForm, longForm and skeletonForm, has its own prefix, so an input of
     * one variant never shares an id with the same input of another.
     */
    public static final int inputFormFeedback = ge.bog.businessbank.R.id.inputFormFeedback;
    public static final int inputFormFirstInput = ge.bog.businessbank.R.id.inputFormFirstInput;
    public static final int inputFormFourthInput = ge.bog.businessbank.R.id.inputFormFourthInput;
    public static final int inputFormSecondInput = ge.bog.businessbank.R.id.inputFormSecondInput;
    public static final int inputFormThirdInput = ge.bog.businessbank.R.id.inputFormThirdInput;
    public static final int inputFormTitle = ge.bog.businessbank.R.id.inputFormTitle;
    public static final int items_recycler_view = ge.bog.businessbank.R.id.items_recycler_view;
    public static final int layer_view = ge.bog.businessbank.R.id.layer_view;
    public static final int longFormFeedback = ge.bog.businessbank.R.id.longFormFeedback;
    public static final int longFormFirstInput = ge.bog.businessbank.R.id.longFormFirstInput;
    public static final int longFormFourthInput = ge.bog.businessbank.R.id.longFormFourthInput;
    public static final int longFormThirdInput = ge.bog.businessbank.R.id.longFormThirdInput;
    public static final int pageDescription = ge.bog.businessbank.R.id.pageDescription;
    /**
     * page_state and skeleton are separate ids, so the state view and the skeleton view are looked
     * up independently.
     */
    public static final int page_state = ge.bog.businessbank.R.id.page_state;
    public static final int pager = ge.bog.businessbank.R.id.pager;
    public static final int recyclerView = ge.bog.businessbank.R.id.recyclerView;
    public static final int recycler_view = ge.bog.businessbank.R.id.recycler_view;
    public static final int reveal_button = ge.bog.businessbank.R.id.reveal_button;
    public static final int scrollView = ge.bog.businessbank.R.id.scrollView;
    public static final int scroll_view = ge.bog.businessbank.R.id.scroll_view;
    public static final int search_view = ge.bog.businessbank.R.id.search_view;
    public static final int second_accordion = ge.bog.businessbank.R.id.second_accordion;
    public static final int second_checkbox = ge.bog.businessbank.R.id.second_checkbox;
    public static final int second_input = ge.bog.businessbank.R.id.second_input;
    public static final int singleLineCheckbox = ge.bog.businessbank.R.id.singleLineCheckbox;
    public static final int singleLineInput = ge.bog.businessbank.R.id.singleLineInput;
    public static final int singleLineSubtitle = ge.bog.businessbank.R.id.singleLineSubtitle;
    public static final int singleLineText = ge.bog.businessbank.R.id.singleLineText;
    public static final int singleLineTitle = ge.bog.businessbank.R.id.singleLineTitle;
    public static final int skeleton = ge.bog.businessbank.R.id.skeleton;
    public static final int skeletonFormCheckbox = ge.bog.businessbank.R.id.skeletonFormCheckbox;
    public static final int skeletonFormFeedback = ge.bog.businessbank.R.id.skeletonFormFeedback;
    public static final int skeletonFormFirstInput = ge.bog.businessbank.R.id.skeletonFormFirstInput;
    public static final int skeletonFormSecondInput = ge.bog.businessbank.R.id.skeletonFormSecondInput;
    public static final int skeletonFormThirdInput = ge.bog.businessbank.R.id.skeletonFormThirdInput;
    public static final int skeletonFormTitle = ge.bog.businessbank.R.id.skeletonFormTitle;
    public static final int steps_progress = ge.bog.businessbank.R.id.steps_progress;
    public static final int submit_button = ge.bog.businessbank.R.id.submit_button;
    /**
     * tabs and tabs_container are two ids, so a lookup by the container id does not return the
     * view registered under tabs.
     */
    public static final int tabs = ge.bog.businessbank.R.id.tabs;
    public static final int tabs_container = ge.bog.businessbank.R.id.tabs_container;
    public static final int toolbar = ge.bog.businessbank.R.id.toolbar;
}

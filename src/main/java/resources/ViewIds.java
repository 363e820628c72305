/*
 * Lists view ids from the generated R.id class, used to look up views such as titles, inputs,
 * buttons, frames and list containers inside inflated layouts. Every field has exactly the name of
 * the R.id field it reads. The fields are sorted alphabetically, so related ids such as the four
 * frames or the input slots are spread through the list. Eleven names also appear in Ids and read
 * the same R.id fields there, so either holder gives the same value.
 */
package resources;

/**
 * Resource ids (id) used by the code of this package, as constants of the generated R.
 */
public final class ViewIds {

    /**
     * The private constructor and final class mean these ids are only ever read statically.
     */
    private ViewIds() {
    }

    /**
     * actionButton and action_button read two different R.id fields and are not interchangeable. A
     * findViewById lookup must use the id the layout XML declares, or it returns null.
     */
    public static final int actionButton = ge.bog.businessbank.R.id.actionButton;
    public static final int action_button = ge.bog.businessbank.R.id.action_button;
    public static final int amount_text = ge.bog.businessbank.R.id.amount_text;
    public static final int animation_section = ge.bog.businessbank.R.id.animation_section;
    public static final int animation_title = ge.bog.businessbank.R.id.animation_title;
    public static final int animation_view = ge.bog.businessbank.R.id.animation_view;
    public static final int badge_view = ge.bog.businessbank.R.id.badge_view;
    public static final int barrier = ge.bog.businessbank.R.id.barrier;
    public static final int button_icon = ge.bog.businessbank.R.id.button_icon;
    public static final int button_subtitle = ge.bog.businessbank.R.id.button_subtitle;
    public static final int button_title = ge.bog.businessbank.R.id.button_title;
    public static final int card_badge = ge.bog.businessbank.R.id.card_badge;
    public static final int checkbox = ge.bog.businessbank.R.id.checkbox;
    public static final int chevron_icon = ge.bog.businessbank.R.id.chevron_icon;
    public static final int chipCheckbox = ge.bog.businessbank.R.id.chipCheckbox;
    public static final int chipGroup = ge.bog.businessbank.R.id.chipGroup;
    public static final int chips = ge.bog.businessbank.R.id.chips;
    public static final int container = ge.bog.businessbank.R.id.container;
    public static final int contentLayout = ge.bog.businessbank.R.id.contentLayout;
    public static final int contentPanel = ge.bog.businessbank.R.id.contentPanel;
    public static final int contentSection = ge.bog.businessbank.R.id.contentSection;
    public static final int contentSkeletonLoader = ge.bog.businessbank.R.id.contentSkeletonLoader;
    public static final int currency_badge = ge.bog.businessbank.R.id.currency_badge;
    public static final int description = ge.bog.businessbank.R.id.description;
    public static final int descriptionButton = ge.bog.businessbank.R.id.descriptionButton;
    public static final int detailsList = ge.bog.businessbank.R.id.detailsList;
    public static final int dividerView = ge.bog.businessbank.R.id.dividerView;
    public static final int feedback = ge.bog.businessbank.R.id.feedback;
    /**
     * firstInput, formFirstInput and quadFirstInput are distinct R.id fields, as are their second,
     * third and fourth siblings and pairSecondInput. A lookup with the wrong prefix finds nothing
     * in a layout that declares another one.
     */
    public static final int firstInput = ge.bog.businessbank.R.id.firstInput;
    /**
     * first_frame through fourth_frame are four ids named by position. Alphabetical order puts
     * fourth_frame before second_frame and third_frame, so the listing order says nothing about
     * position.
     */
    public static final int first_frame = ge.bog.businessbank.R.id.first_frame;
    public static final int fixedButton = ge.bog.businessbank.R.id.fixedButton;
    public static final int footerList = ge.bog.businessbank.R.id.footerList;
    public static final int footerSection = ge.bog.businessbank.R.id.footerSection;
    public static final int formFirstInput = ge.bog.businessbank.R.id.formFirstInput;
    public static final int formSecondInput = ge.bog.businessbank.R.id.formSecondInput;
    public static final int formThirdInput = ge.bog.businessbank.R.id.formThirdInput;
    public static final int fourth_frame = ge.bog.businessbank.R.id.fourth_frame;
    public static final int frame_container = ge.bog.businessbank.R.id.frame_container;
    public static final int header = ge.bog.businessbank.R.id.header;
    public static final int headerLayout = ge.bog.businessbank.R.id.headerLayout;
    /**
     * icon, icon_image, icon_view, leadingIcon and operationIcon are five separate ids.
     * findViewById with one of them returns only a view declared with that exact id, or null when
     * the inflated layout has none.
     */
    public static final int icon = ge.bog.businessbank.R.id.icon;
    public static final int iconOverlay = ge.bog.businessbank.R.id.iconOverlay;
    public static final int icon_image = ge.bog.businessbank.R.id.icon_image;
    public static final int icon_view = ge.bog.businessbank.R.id.icon_view;
    public static final int itemOverlay = ge.bog.businessbank.R.id.itemOverlay;
    public static final int item_layer = ge.bog.businessbank.R.id.item_layer;
    public static final int itemsList = ge.bog.businessbank.R.id.itemsList;
    public static final int label_icon = ge.bog.businessbank.R.id.label_icon;
    public static final int label_text = ge.bog.businessbank.R.id.label_text;
    public static final int layerItem = ge.bog.businessbank.R.id.layerItem;
    public static final int layer_view = ge.bog.businessbank.R.id.layer_view;
    public static final int leadingIcon = ge.bog.businessbank.R.id.leadingIcon;
    public static final int leftPanel = ge.bog.businessbank.R.id.leftPanel;
    public static final int legendLayer = ge.bog.businessbank.R.id.legendLayer;
    public static final int legendSubtitle = ge.bog.businessbank.R.id.legendSubtitle;
    public static final int legendTitle = ge.bog.businessbank.R.id.legendTitle;
    /**
     * list, itemsList, detailsList, footerList, recentList and recyclerView each read their own
     * R.id field. Code must use the id the specific layout gives its list view.
     */
    public static final int list = ge.bog.businessbank.R.id.list;
    public static final int middle_layout = ge.bog.businessbank.R.id.middle_layout;
    public static final int operationIcon = ge.bog.businessbank.R.id.operationIcon;
    public static final int operationLayer = ge.bog.businessbank.R.id.operationLayer;
    public static final int operationSubtitle = ge.bog.businessbank.R.id.operationSubtitle;
    public static final int operationTitle = ge.bog.businessbank.R.id.operationTitle;
    /**
     * overlay, iconOverlay, itemOverlay and pagerOverlay are distinct ids, and only overlay is
     * shared with Ids.
     */
    public static final int overlay = ge.bog.businessbank.R.id.overlay;
    public static final int packageCard = ge.bog.businessbank.R.id.packageCard;
    public static final int packageCardSection = ge.bog.businessbank.R.id.packageCardSection;
    public static final int pageDescription = ge.bog.businessbank.R.id.pageDescription;
    public static final int pager = ge.bog.businessbank.R.id.pager;
    public static final int pagerOverlay = ge.bog.businessbank.R.id.pagerOverlay;
    public static final int pairSecondInput = ge.bog.businessbank.R.id.pairSecondInput;
    public static final int placeholder = ge.bog.businessbank.R.id.placeholder;
    public static final int primaryButton = ge.bog.businessbank.R.id.primaryButton;
    public static final int primary_text = ge.bog.businessbank.R.id.primary_text;
    public static final int quadFirstInput = ge.bog.businessbank.R.id.quadFirstInput;
    public static final int quadFourthInput = ge.bog.businessbank.R.id.quadFourthInput;
    public static final int quadSecondInput = ge.bog.businessbank.R.id.quadSecondInput;
    public static final int radio_button = ge.bog.businessbank.R.id.radio_button;
    public static final int recentList = ge.bog.businessbank.R.id.recentList;
    /**
     * This recyclerView is a view id from R.id, unlike Layouts.recyclerView, which is a layout id.
     * Both are ints, so mixing them compiles but inflates or finds the wrong thing.
     */
    public static final int recyclerView = ge.bog.businessbank.R.id.recyclerView;
    public static final int scrollView = ge.bog.businessbank.R.id.scrollView;
    public static final int secondInput = ge.bog.businessbank.R.id.secondInput;
    public static final int second_frame = ge.bog.businessbank.R.id.second_frame;
    public static final int secondaryButton = ge.bog.businessbank.R.id.secondaryButton;
    public static final int shadowLayer = ge.bog.businessbank.R.id.shadowLayer;
    public static final int singleLineItem = ge.bog.businessbank.R.id.singleLineItem;
    public static final int skeletonLoader = ge.bog.businessbank.R.id.skeletonLoader;
    public static final int submitButton = ge.bog.businessbank.R.id.submitButton;
    /**
     * subtitle, subtitle_text and subtitle_view are three distinct ids, just as title and
     * title_text further down are two. A layout may declare any of them, so the lookup must match
     * its XML.
     */
    public static final int subtitle = ge.bog.businessbank.R.id.subtitle;
    public static final int subtitle_text = ge.bog.businessbank.R.id.subtitle_text;
    public static final int subtitle_view = ge.bog.businessbank.R.id.subtitle_view;
    public static final int text = ge.bog.businessbank.R.id.text;
    public static final int textItem = ge.bog.businessbank.R.id.textItem;
    public static final int thirdInput = ge.bog.businessbank.R.id.thirdInput;
    public static final int third_frame = ge.bog.businessbank.R.id.third_frame;
    public static final int title = ge.bog.businessbank.R.id.title;
    public static final int title_text = ge.bog.businessbank.R.id.title_text;
    public static final int toolbar = ge.bog.businessbank.R.id.toolbar;
    public static final int trailing_text = ge.bog.businessbank.R.id.trailing_text;
    public static final int twoLineItem = ge.bog.businessbank.R.id.twoLineItem;
}

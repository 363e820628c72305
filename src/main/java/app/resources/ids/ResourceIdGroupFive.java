package app.resources.ids;

/**
 * Every field is a compile-time constant, so Java copies its value into each class that reads it;
 * changing a number here without recompiling those classes leaves them using the old value.
 * Declaration order is not numeric order: the lower-case blocks hold smaller numbers than the
 * capital blocks that precede them, for example itemLowerA is 2131427384 while itemA is
 * 2131428162. The letter suffix does not track the value either, since numbers jump inside a
 * block, as from itemH 2131428169 to itemI 2131428220. Code that needs these IDs sorted must sort
 * them rather than rely on field order. The name is the only link between a field and its number,
 * so renaming breaks every caller at compile time, while renumbering breaks nothing visibly.
 */
public final class ResourceIdGroupFive {	
	
	/** Capital item ID with value 2131428162 */
	public static final int itemA = 2131428162;
	
	/** Capital item ID with value 2131428163 */
	public static final int itemB = 2131428163;
	
	/** Capital item ID with value 2131428164 */
	public static final int itemC = 2131428164;
	
	/** Capital item ID with value 2131428165 */
	public static final int itemD = 2131428165;
	
	/** Capital item ID with value 2131428166 */
	public static final int itemE = 2131428166;
	
	/** Capital item ID with value 2131428167 */
	public static final int itemF = 2131428167;
	
	/** Capital item ID with value 2131428168 */
	public static final int itemG = 2131428168;
	
	/** Capital item ID with value 2131428169 */
	public static final int itemH = 2131428169;
	
	/** Capital item ID with value 2131428220 */
	public static final int itemI = 2131428220;
	
	/** Capital item ID with value 2131428265 */
	public static final int itemJ = 2131428265;
	
	/** Capital item ID with value 2131428266 */
	public static final int itemK = 2131428266;
	
	/** Capital item ID with value 2131428267 */
	public static final int itemL = 2131428267;
	
	/** Capital item ID with value 2131428268 */
	public static final int itemM = 2131428268;
	
	/** Capital item ID with value 2131428373 */
	public static final int itemN = 2131428373;
	
	/** Capital item ID with value 2131428374 */
	public static final int itemO = 2131428374;
	
	/** Capital item ID with value 2131428396 */
	public static final int itemP = 2131428396;
	
	/** Capital item ID with value 2131428456 */
	public static final int itemQ = 2131428456;
	
	/** Capital item ID with value 2131428469 */
	public static final int itemR = 2131428469;
	
	/** Capital item ID with value 2131428501 */
	public static final int itemS = 2131428501;
	
	/** Capital item ID with value 2131428546 */
	public static final int itemT = 2131428546;
	
	/** Capital item ID with value 2131428547 */
	public static final int itemU = 2131428547;
	
	/** Capital item ID with value 2131428557 */
	public static final int itemV = 2131428557;
	
	/** Capital item ID with value 2131428563 */
	public static final int itemW = 2131428563;
	
	/** Capital item ID with value 2131428565 */
	public static final int itemX = 2131428565;
	
	/** Capital item ID with value 2131428567 */
	public static final int itemY = 2131428567;
	
	/** Capital item ID with value 2131428570 */
	public static final int itemZ = 2131428570;
	
	/** Lower-case item ID with value 2131427384 */
	public static final int itemLowerA = 2131427384;
	
	/** Lower-case item ID with value 2131427403 */
	public static final int itemLowerB = 2131427403;
	
	/** Lower-case item ID with value 2131427433 */
	public static final int itemLowerC = 2131427433;
	
	/** Lower-case item ID with value 2131427469 */
	public static final int itemLowerD = 2131427469;
	
	/** Lower-case item ID with value 2131427518 */
	public static final int itemLowerE = 2131427518;
	
	/** Lower-case item ID with value 2131427519 */
	public static final int itemLowerF = 2131427519;
	
	/** Lower-case item ID with value 2131427540 */
	public static final int itemLowerG = 2131427540;
	
	/** Lower-case item ID with value 2131427552 */
	public static final int itemLowerH = 2131427552;
	
	/** Lower-case item ID with value 2131427566 */
	public static final int itemLowerI = 2131427566;
	
	/** Lower-case item ID with value 2131427567 */
	public static final int itemLowerJ = 2131427567;
	
	/** Lower-case item ID with value 2131427568 */
	public static final int itemLowerK = 2131427568;
	
	/** Lower-case item ID with value 2131427731 */
	public static final int itemLowerL = 2131427731;
	
	/** Lower-case item ID with value 2131427761 */
	public static final int itemLowerM = 2131427761;
	
	/** Lower-case item ID with value 2131427860 */
	public static final int itemLowerN = 2131427860;
	
	/** Lower-case item ID with value 2131427948 */
	public static final int itemLowerO = 2131427948;
	
	/** Lower-case item ID with value 2131427949 */
	public static final int itemLowerP = 2131427949;
	
	/** Lower-case item ID with value 2131428000 */
	public static final int itemLowerQ = 2131428000;
	
	/** Lower-case item ID with value 2131428133 */
	public static final int itemLowerR = 2131428133;
	
	/** Lower-case item ID with value 2131428136 */
	public static final int itemLowerS = 2131428136;
	
	/** Lower-case item ID with value 2131428137 */
	public static final int itemLowerT = 2131428137;
	
	/** Lower-case item ID with value 2131428138 */
	public static final int itemLowerU = 2131428138;
	
	/** Lower-case item ID with value 2131428142 */
	public static final int itemLowerV = 2131428142;
	
	/** Lower-case item ID with value 2131428143 */
	public static final int itemLowerW = 2131428143;
	
	/** Lower-case item ID with value 2131428145 */
	public static final int itemLowerX = 2131428145;
	
	/** Lower-case item ID with value 2131428160 */
	public static final int itemLowerY = 2131428160;
	
	/** Lower-case item ID with value 2131428161 */
	public static final int itemLowerZ = 2131428161;
	
	/** Capital item ID with value 2131428831 */
	public static final int itemA0 = 2131428831;
	
	/** Capital item ID with value 2131428832 */
	public static final int itemB0 = 2131428832;
	
	/** Capital item ID with value 2131428833 */
	public static final int itemC0 = 2131428833;
	
	/** Capital item ID with value 2131428834 */
	public static final int itemD0 = 2131428834;
	
	/** Capital item ID with value 2131428835 */
	public static final int itemE0 = 2131428835;
	
	/** Capital item ID with value 2131428836 */
	public static final int itemF0 = 2131428836;
	
	/** Capital item ID with value 2131428837 */
	public static final int itemG0 = 2131428837;
	
	/** Capital item ID with value 2131428838 */
	public static final int itemH0 = 2131428838;
	
	/** Capital item ID with value 2131428839 */
	public static final int itemI0 = 2131428839;
	
	/** Capital item ID with value 2131428840 */
	public static final int itemJ0 = 2131428840;
	
	/** Capital item ID with value 2131428841 */
	public static final int itemK0 = 2131428841;
	
	/** Capital item ID with value 2131428842 */
	public static final int itemL0 = 2131428842;
	
	/** Capital item ID with value 2131428843 */
	public static final int itemM0 = 2131428843;
	
	/** Capital item ID with value 2131428844 */
	public static final int itemN0 = 2131428844;
	
	/** Capital item ID with value 2131428845 */
	public static final int itemO0 = 2131428845;
	
	/** Capital item ID with value 2131428846 */
	public static final int itemP0 = 2131428846;
	
	/** Capital item ID with value 2131428847 */
	public static final int itemQ0 = 2131428847;
	
	/** Capital item ID with value 2131428849 */
	public static final int itemR0 = 2131428849;
	
	/** Capital item ID with value 2131428850 */
	public static final int itemS0 = 2131428850;
	
	/** Capital item ID with value 2131428852 */
	public static final int itemT0 = 2131428852;
	
	/** Capital item ID with value 2131428853 */
	public static final int itemU0 = 2131428853;
	
	/** Capital item ID with value 2131428854 */
	public static final int itemV0 = 2131428854;
	
	/** Capital item ID with value 2131428855 */
	public static final int itemW0 = 2131428855;
	
	/** Capital item ID with value 2131428856 */
	public static final int itemX0 = 2131428856;
	
	/** Capital item ID with value 2131428857 */
	public static final int itemY0 = 2131428857;
	
	/** Capital item ID with value 2131428858 */
	public static final int itemZ0 = 2131428858;
	
	/** Lower-case item ID with value 2131428704 */
	public static final int itemLowerA0 = 2131428704;
	
	/** Lower-case item ID with value 2131428714 */
	public static final int itemLowerB0 = 2131428714;
	
	/** Lower-case item ID with value 2131428715 */
	public static final int itemLowerC0 = 2131428715;
	
	/** Lower-case item ID with value 2131428722 */
	public static final int itemLowerD0 = 2131428722;
	
	/** Lower-case item ID with value 2131428808 */
	public static final int itemLowerE0 = 2131428808;
	
	/** Lower-case item ID with value 2131428809 */
	public static final int itemLowerF0 = 2131428809;
	
	/** Lower-case item ID with value 2131428810 */
	public static final int itemLowerG0 = 2131428810;
	
	/** Lower-case item ID with value 2131428811 */
	public static final int itemLowerH0 = 2131428811;
	
	/** Lower-case item ID with value 2131428812 */
	public static final int itemLowerI0 = 2131428812;
	
	/** Lower-case item ID with value 2131428813 */
	public static final int itemLowerJ0 = 2131428813;
	
	/** Lower-case item ID with value 2131428814 */
	public static final int itemLowerK0 = 2131428814;
	
	/** Lower-case item ID with value 2131428815 */
	public static final int itemLowerL0 = 2131428815;
	
	/** Lower-case item ID with value 2131428816 */
	public static final int itemLowerM0 = 2131428816;
	
	/** Lower-case item ID with value 2131428817 */
	public static final int itemLowerN0 = 2131428817;
	
	/** Lower-case item ID with value 2131428818 */
	public static final int itemLowerO0 = 2131428818;
	
	/** Lower-case item ID with value 2131428819 */
	public static final int itemLowerP0 = 2131428819;
	
	/** Lower-case item ID with value 2131428820 */
	public static final int itemLowerQ0 = 2131428820;
	
	/** Lower-case item ID with value 2131428821 */
	public static final int itemLowerR0 = 2131428821;
	
	/** Lower-case item ID with value 2131428822 */
	public static final int itemLowerS0 = 2131428822;
	
	/** Lower-case item ID with value 2131428823 */
	public static final int itemLowerT0 = 2131428823;
	
	/** Lower-case item ID with value 2131428824 */
	public static final int itemLowerU0 = 2131428824;
	
	/** Lower-case item ID with value 2131428826 */
	public static final int itemLowerV0 = 2131428826;
	
	/** Lower-case item ID with value 2131428827 */
	public static final int itemLowerW0 = 2131428827;
	
	/** Lower-case item ID with value 2131428828 */
	public static final int itemLowerX0 = 2131428828;
	
	/** Lower-case item ID with value 2131428829 */
	public static final int itemLowerY0 = 2131428829;
	
	/** Lower-case item ID with value 2131428830 */
	public static final int itemLowerZ0 = 2131428830;
	
	/** Capital item ID with value 2131429470 */
	public static final int itemA1 = 2131429470;
	
	/** Capital item ID with value 2131429612 */
	public static final int itemB1 = 2131429612;
	
	/** Capital item ID with value 2131429613 */
	public static final int itemC1 = 2131429613;
	
	/** Capital item ID with value 2131429614 */
	public static final int itemD1 = 2131429614;
	
	/** Capital item ID with value 2131429725 */
	public static final int itemE1 = 2131429725;
	
	/** Capital item ID with value 2131429732 */
	public static final int itemF1 = 2131429732;
	
	/** Capital item ID with value 2131429736 */
	public static final int itemG1 = 2131429736;
	
	/** Capital item ID with value 2131429770 */
	public static final int itemH1 = 2131429770;
	
	/** Capital item ID with value 2131429771 */
	public static final int itemI1 = 2131429771;
	
	/** Capital item ID with value 2131429777 */
	public static final int itemJ1 = 2131429777;
	
	/** Capital item ID with value 2131429780 */
	public static final int itemK1 = 2131429780;
	
	/** Capital item ID with value 2131429809 */
	public static final int itemL1 = 2131429809;
	
	/** Capital item ID with value 2131429831 */
	public static final int itemM1 = 2131429831;
	
	/** Capital item ID with value 2131429853 */
	public static final int itemN1 = 2131429853;
	
	/** Capital item ID with value 2131429906 */
	public static final int itemO1 = 2131429906;
	
	/** Capital item ID with value 2131429917 */
	public static final int itemP1 = 2131429917;
	
	/** Capital item ID with value 2131429925 */
	public static final int itemQ1 = 2131429925;
	
	/** Capital item ID with value 2131429956 */
	public static final int itemR1 = 2131429956;
	
	/** Capital item ID with value 2131430009 */
	public static final int itemS1 = 2131430009;
	
	/** Capital item ID with value 2131430010 */
	public static final int itemT1 = 2131430010;
	
	/** Capital item ID with value 2131430091 */
	public static final int itemU1 = 2131430091;
	
	/** Capital item ID with value 2131430092 */
	public static final int itemV1 = 2131430092;
	
	/** Lower-case item ID with value 2131428860 */
	public static final int itemLowerA1 = 2131428860;
	
	/** Lower-case item ID with value 2131428861 */
	public static final int itemLowerB1 = 2131428861;
	
	/** Lower-case item ID with value 2131428862 */
	public static final int itemLowerC1 = 2131428862;
	
	/** Lower-case item ID with value 2131428863 */
	public static final int itemLowerD1 = 2131428863;
	
	/** Lower-case item ID with value 2131428878 */
	public static final int itemLowerE1 = 2131428878;
	
	/** Lower-case item ID with value 2131429043 */
	public static final int itemLowerF1 = 2131429043;
	
	/** Lower-case item ID with value 2131429044 */
	public static final int itemLowerG1 = 2131429044;
	
	/** Lower-case item ID with value 2131429086 */
	public static final int itemLowerH1 = 2131429086;
	
	/** Lower-case item ID with value 2131429098 */
	public static final int itemLowerI1 = 2131429098;
	
	/** Lower-case item ID with value 2131429151 */
	public static final int itemLowerJ1 = 2131429151;
	
	/** Lower-case item ID with value 2131429163 */
	public static final int itemLowerK1 = 2131429163;
	
	/** Lower-case item ID with value 2131429192 */
	public static final int itemLowerL1 = 2131429192;
	
	/** Lower-case item ID with value 2131429196 */
	public static final int itemLowerM1 = 2131429196;
	
	/** Lower-case item ID with value 2131429203 */
	public static final int itemLowerN1 = 2131429203;
	
	/** Lower-case item ID with value 2131429249 */
	public static final int itemLowerO1 = 2131429249;
	
	/** Lower-case item ID with value 2131429250 */
	public static final int itemLowerP1 = 2131429250;
	
	/** Lower-case item ID with value 2131429251 */
	public static final int itemLowerQ1 = 2131429251;
	
	/** Lower-case item ID with value 2131429252 */
	public static final int itemLowerR1 = 2131429252;
	
	/** Lower-case item ID with value 2131429262 */
	public static final int itemLowerS1 = 2131429262;
	
	/** Lower-case item ID with value 2131429268 */
	public static final int itemLowerT1 = 2131429268;
	
	/** Lower-case item ID with value 2131429366 */
	public static final int itemLowerU1 = 2131429366;
	
	/** Lower-case item ID with value 2131429380 */
	public static final int itemLowerV1 = 2131429380;
	
	/** Lower-case item ID with value 2131429381 */
	public static final int itemLowerW1 = 2131429381;
	
	/** Lower-case item ID with value 2131429432 */
	public static final int itemLowerX1 = 2131429432;
	
	/** Lower-case item ID with value 2131429462 */
	public static final int itemLowerY1 = 2131429462;
	
	/** Lower-case item ID with value 2131429467 */
	public static final int itemLowerZ1 = 2131429467;
    public static final int account_picker = ge.bog.businessbank.R.id.account_picker;
    public static final int actionButton = ge.bog.businessbank.R.id.actionButton;
    public static final int actionCard = ge.bog.businessbank.R.id.actionCard;
    public static final int action_button = ge.bog.businessbank.R.id.action_button;
    public static final int action_card = ge.bog.businessbank.R.id.action_card;
    public static final int animationView = ge.bog.businessbank.R.id.animationView;
    public static final int bottom_layer = ge.bog.businessbank.R.id.bottom_layer;
    public static final int button = ge.bog.businessbank.R.id.button;
    public static final int buttonListRecycler = ge.bog.businessbank.R.id.buttonListRecycler;
    public static final int buttonPageDescription = ge.bog.businessbank.R.id.buttonPageDescription;
    public static final int card_selector = ge.bog.businessbank.R.id.card_selector;
    public static final int checkbox = ge.bog.businessbank.R.id.checkbox;
    public static final int chipGroup = ge.bog.businessbank.R.id.chipGroup;
    public static final int content = ge.bog.businessbank.R.id.content;
    public static final int contentBinding = ge.bog.businessbank.R.id.contentBinding;
    public static final int content_layout = ge.bog.businessbank.R.id.content_layout;
    public static final int detailHeader = ge.bog.businessbank.R.id.detailHeader;
    public static final int detailPageDescription = ge.bog.businessbank.R.id.detailPageDescription;
    public static final int detailRecycler = ge.bog.businessbank.R.id.detailRecycler;
    public static final int emailInput = ge.bog.businessbank.R.id.emailInput;
    public static final int email_input = ge.bog.businessbank.R.id.email_input;
    public static final int empty_state = ge.bog.businessbank.R.id.empty_state;
    public static final int empty_state_widget = ge.bog.businessbank.R.id.empty_state_widget;
    public static final int empty_widget = ge.bog.businessbank.R.id.empty_widget;
    public static final int error_widget = ge.bog.businessbank.R.id.error_widget;
    public static final int extraInput = ge.bog.businessbank.R.id.extraInput;
    public static final int feedback = ge.bog.businessbank.R.id.feedback;
    public static final int fileLayout = ge.bog.businessbank.R.id.fileLayout;
    public static final int filterBar = ge.bog.businessbank.R.id.filterBar;
    public static final int firstButton = ge.bog.businessbank.R.id.firstButton;
    public static final int firstChip = ge.bog.businessbank.R.id.firstChip;
    public static final int firstChipsGroup = ge.bog.businessbank.R.id.firstChipsGroup;
    public static final int firstDropdownInput = ge.bog.businessbank.R.id.firstDropdownInput;
    public static final int firstDropdownInput2 = ge.bog.businessbank.R.id.firstDropdownInput2;
    public static final int firstGroup = ge.bog.businessbank.R.id.firstGroup;
    public static final int firstInput = ge.bog.businessbank.R.id.firstInput;
    public static final int firstTextGroup = ge.bog.businessbank.R.id.firstTextGroup;
    public static final int firstTextGroupView = ge.bog.businessbank.R.id.firstTextGroupView;
    public static final int fixed_button = ge.bog.businessbank.R.id.fixed_button;
    public static final int fixed_button_view = ge.bog.businessbank.R.id.fixed_button_view;
    public static final int footer = ge.bog.businessbank.R.id.footer;
    public static final int formButton = ge.bog.businessbank.R.id.formButton;
    public static final int formInput = ge.bog.businessbank.R.id.formInput;
    public static final int formScrollView = ge.bog.businessbank.R.id.formScrollView;
    public static final int formSecondInput = ge.bog.businessbank.R.id.formSecondInput;
    public static final int form_page_description = ge.bog.businessbank.R.id.form_page_description;
    public static final int fragment_container = ge.bog.businessbank.R.id.fragment_container;
    public static final int frame_layout = ge.bog.businessbank.R.id.frame_layout;
    public static final int given_name_input = ge.bog.businessbank.R.id.given_name_input;
    public static final int header = ge.bog.businessbank.R.id.header;
    public static final int image_container = ge.bog.businessbank.R.id.image_container;
    public static final int included_page_description = ge.bog.businessbank.R.id.included_page_description;
    public static final int info_label = ge.bog.businessbank.R.id.info_label;
    public static final int inlineFeedback = ge.bog.businessbank.R.id.inlineFeedback;
    public static final int inline_feedback = ge.bog.businessbank.R.id.inline_feedback;
    public static final int layerContentBinding = ge.bog.businessbank.R.id.layerContentBinding;
    public static final int layer_page = ge.bog.businessbank.R.id.layer_page;
    public static final int layer_primary = ge.bog.businessbank.R.id.layer_primary;
    public static final int layer_secondary = ge.bog.businessbank.R.id.layer_secondary;
    public static final int layer_tertiary = ge.bog.businessbank.R.id.layer_tertiary;
    public static final int linear_layout = ge.bog.businessbank.R.id.linear_layout;
    public static final int list = ge.bog.businessbank.R.id.list;
    public static final int listButton = ge.bog.businessbank.R.id.listButton;
    public static final int list_item = ge.bog.businessbank.R.id.list_item;
    public static final int list_item_page = ge.bog.businessbank.R.id.list_item_page;
    public static final int list_item_text = ge.bog.businessbank.R.id.list_item_text;
    public static final int list_primary = ge.bog.businessbank.R.id.list_primary;
    public static final int list_secondary = ge.bog.businessbank.R.id.list_secondary;
    public static final int list_view = ge.bog.businessbank.R.id.list_view;
    public static final int loan_number_input = ge.bog.businessbank.R.id.loan_number_input;
    public static final int loan_product_layout = ge.bog.businessbank.R.id.loan_product_layout;
    public static final int lowerInput = ge.bog.businessbank.R.id.lowerInput;
    public static final int medium_card = ge.bog.businessbank.R.id.medium_card;
    public static final int messageText = ge.bog.businessbank.R.id.messageText;
    public static final int no_results_widget = ge.bog.businessbank.R.id.no_results_widget;
    public static final int overlay = ge.bog.businessbank.R.id.overlay;
    public static final int pageDescription = ge.bog.businessbank.R.id.pageDescription;
    public static final int pageListRecycler = ge.bog.businessbank.R.id.pageListRecycler;
    public static final int pageRecycler = ge.bog.businessbank.R.id.pageRecycler;
    public static final int page_description = ge.bog.businessbank.R.id.page_description;
    public static final int page_description_view = ge.bog.businessbank.R.id.page_description_view;
    public static final int page_state = ge.bog.businessbank.R.id.page_state;
    public static final int primaryButton = ge.bog.businessbank.R.id.primaryButton;
    public static final int product_header = ge.bog.businessbank.R.id.product_header;
    public static final int recyclerView = ge.bog.businessbank.R.id.recyclerView;
    public static final int recycler_primary = ge.bog.businessbank.R.id.recycler_primary;
    public static final int recycler_secondary = ge.bog.businessbank.R.id.recycler_secondary;
    public static final int recycler_tertiary = ge.bog.businessbank.R.id.recycler_tertiary;
    public static final int recycler_view = ge.bog.businessbank.R.id.recycler_view;
    public static final int refreshLayout = ge.bog.businessbank.R.id.refreshLayout;
    public static final int refresh_layout = ge.bog.businessbank.R.id.refresh_layout;
    public static final int requestButton = ge.bog.businessbank.R.id.requestButton;
    public static final int reserve = ge.bog.businessbank.R.id.reserve;
    public static final int reviewDropdown = ge.bog.businessbank.R.id.reviewDropdown;
    public static final int scrollView = ge.bog.businessbank.R.id.scrollView;
    public static final int scroll_view = ge.bog.businessbank.R.id.scroll_view;
    public static final int secondButton = ge.bog.businessbank.R.id.secondButton;
    public static final int secondChip = ge.bog.businessbank.R.id.secondChip;
    public static final int secondDropdownInput = ge.bog.businessbank.R.id.secondDropdownInput;
    public static final int secondInput = ge.bog.businessbank.R.id.secondInput;
    public static final int secondTextGroup = ge.bog.businessbank.R.id.secondTextGroup;
    public static final int secondTextGroupView = ge.bog.businessbank.R.id.secondTextGroupView;
    public static final int secondaryButton = ge.bog.businessbank.R.id.secondaryButton;
    public static final int shimmer = ge.bog.businessbank.R.id.shimmer;
    public static final int shimmer_container = ge.bog.businessbank.R.id.shimmer_container;
    public static final int shimmer_currency = ge.bog.businessbank.R.id.shimmer_currency;
    public static final int shimmer_label = ge.bog.businessbank.R.id.shimmer_label;
    public static final int shimmer_list = ge.bog.businessbank.R.id.shimmer_list;
    public static final int shimmer_skeleton = ge.bog.businessbank.R.id.shimmer_skeleton;
    public static final int singleLineText = ge.bog.businessbank.R.id.singleLineText;
    public static final int skeleton = ge.bog.businessbank.R.id.skeleton;
    public static final int skeletonButton = ge.bog.businessbank.R.id.skeletonButton;
    public static final int skeletonLoader = ge.bog.businessbank.R.id.skeletonLoader;
    public static final int skeletonRecycler = ge.bog.businessbank.R.id.skeletonRecycler;
    public static final int skeleton_loader = ge.bog.businessbank.R.id.skeleton_loader;
    public static final int skeleton_recycler = ge.bog.businessbank.R.id.skeleton_recycler;
    public static final int skeleton_view = ge.bog.businessbank.R.id.skeleton_view;
    public static final int steps_progress = ge.bog.businessbank.R.id.steps_progress;
    public static final int subtitleText = ge.bog.businessbank.R.id.subtitleText;
    public static final int sum_input = ge.bog.businessbank.R.id.sum_input;
    public static final int summary = ge.bog.businessbank.R.id.summary;
    public static final int summary_view = ge.bog.businessbank.R.id.summary_view;
    public static final int textInput = ge.bog.businessbank.R.id.textInput;
    public static final int threeLineItem = ge.bog.businessbank.R.id.threeLineItem;
    public static final int title = ge.bog.businessbank.R.id.title;
    public static final int titleText = ge.bog.businessbank.R.id.titleText;
    public static final int toast = ge.bog.businessbank.R.id.toast;
    public static final int toast_favorite_busy_shimmer = ge.bog.businessbank.R.id.toast_favorite_busy_shimmer;
    public static final int toast_favorite_shimmer = ge.bog.businessbank.R.id.toast_favorite_shimmer;
    public static final int toast_help_action = ge.bog.businessbank.R.id.toast_help_action;
    public static final int toast_shimmer = ge.bog.businessbank.R.id.toast_shimmer;
    public static final int toast_shimmer_action = ge.bog.businessbank.R.id.toast_shimmer_action;
    public static final int toast_shimmer_container = ge.bog.businessbank.R.id.toast_shimmer_container;
    public static final int toolbar = ge.bog.businessbank.R.id.toolbar;
    public static final int two_line_item = ge.bog.businessbank.R.id.two_line_item;
    public static final int two_line_text_item = ge.bog.businessbank.R.id.two_line_text_item;
    public static final int upperInput = ge.bog.businessbank.R.id.upperInput;
}

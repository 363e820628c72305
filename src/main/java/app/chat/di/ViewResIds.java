/*
 * Integer id constants for views, in two groups. One hundred twenty-five are literal values named
 * viewA to viewZ and viewUpperA to viewUpperZ, with extra series suffixed 0 and 1; one hundred ten
 * take their value from the same-named field of the application's generated R.id class. The
 * literal ones keep their values whatever the build generates, while the R.id ones follow the
 * generated class.
 */
package app.chat.di;

/**
 * All members are public static final int, so callers can use them as switch case labels; the
 * literal ones are constant variables that javac copies into each reading class, so a changed
 * literal only takes effect in readers that are recompiled.
 */
public final class ViewResIds {
	/**
	 * The literal values rise strictly in this order: viewA to viewZ, viewUpperA to viewUpperZ,
	 * viewA0 to viewZ0, viewUpperA0 to viewUpperZ0, then viewA1 to viewU1, and no two are equal;
	 * for example viewZ is 2131428117 and viewUpperA 2131428119.
	 */
	public static final int viewUpperA = 2131428119;

	/**
	 * The upper 0 series continues straight after the lower one: viewZ0 is 2131429087 and
	 * viewUpperA0 is 2131429088.
	 */
	public static final int viewUpperA0 = 2131429088;

	public static final int viewUpperB = 2131428179;

	public static final int viewUpperB0 = 2131429089;

	public static final int viewUpperC = 2131428186;

	public static final int viewUpperC0 = 2131429111;

	public static final int viewUpperD = 2131428206;

	public static final int viewUpperD0 = 2131429176;

	public static final int viewUpperE = 2131428207;

	public static final int viewUpperE0 = 2131429207;

	public static final int viewUpperF = 2131428208;

	public static final int viewUpperF0 = 2131429220;

	public static final int viewUpperG = 2131428218;

	public static final int viewUpperG0 = 2131429263;

	public static final int viewUpperH = 2131428219;

	public static final int viewUpperH0 = 2131429269;

	public static final int viewUpperI = 2131428274;

	public static final int viewUpperI0 = 2131429275;

	public static final int viewUpperJ = 2131428278;

	public static final int viewUpperJ0 = 2131429276;

	public static final int viewUpperK = 2131428297;

	public static final int viewUpperK0 = 2131429282;

	public static final int viewUpperL = 2131428311;

	public static final int viewUpperL0 = 2131429283;

	public static final int viewUpperM = 2131428312;

	public static final int viewUpperM0 = 2131429286;

	public static final int viewUpperN = 2131428313;

	public static final int viewUpperN0 = 2131429287;

	public static final int viewUpperO = 2131428314;

	public static final int viewUpperO0 = 2131429288;

	public static final int viewUpperP = 2131428317;

	public static final int viewUpperP0 = 2131429319;

	public static final int viewUpperQ = 2131428321;

	public static final int viewUpperQ0 = 2131429320;

	public static final int viewUpperR = 2131428333;

	public static final int viewUpperR0 = 2131429365;

	public static final int viewUpperS = 2131428334;

	public static final int viewUpperS0 = 2131429382;

	public static final int viewUpperT = 2131428335;

	public static final int viewUpperT0 = 2131429383;

	public static final int viewUpperU = 2131428336;

	public static final int viewUpperU0 = 2131429384;

	public static final int viewUpperV = 2131428337;

	public static final int viewUpperV0 = 2131429385;

	public static final int viewUpperW = 2131428373;

	public static final int viewUpperW0 = 2131429386;

	public static final int viewUpperX = 2131428395;

	public static final int viewUpperX0 = 2131429387;

	public static final int viewUpperY = 2131428422;

	public static final int viewUpperY0 = 2131429388;

	public static final int viewUpperZ = 2131428423;

	public static final int viewUpperZ0 = 2131429389;

	/**
	 * The unsuffixed lower names hold the smallest values in the class; viewA, 2131427460, is the
	 * minimum.
	 */
	public static final int viewA = 2131427460;

	/**
	 * viewA0 at 2131428482 lies above viewUpperZ at 2131428423, so the 0 series sits wholly above
	 * both unsuffixed series.
	 */
	public static final int viewA0 = 2131428482;

	/**
	 * viewA1 at 2131429390 follows viewUpperZ0 at 2131429389 directly.
	 */
	public static final int viewA1 = 2131429390;

	public static final int viewB = 2131427468;

	public static final int viewB0 = 2131428501;

	public static final int viewB1 = 2131429544;

	/**
	 * viewC, viewD and viewE are adjacent values: 2131427547, 2131427548 and 2131427549.
	 */
	public static final int viewC = 2131427547;

	public static final int viewC0 = 2131428521;

	public static final int viewC1 = 2131429546;

	public static final int viewD = 2131427548;

	public static final int viewD0 = 2131428523;

	public static final int viewD1 = 2131429547;

	public static final int viewE = 2131427549;

	public static final int viewE0 = 2131428527;

	public static final int viewE1 = 2131429548;

	public static final int viewF = 2131427582;

	public static final int viewF0 = 2131428561;

	public static final int viewF1 = 2131429706;

	public static final int viewG = 2131427584;

	public static final int viewG0 = 2131428570;

	public static final int viewG1 = 2131429755;

	public static final int viewH = 2131427606;

	public static final int viewH0 = 2131428586;

	public static final int viewH1 = 2131429765;

	public static final int viewI = 2131427616;

	public static final int viewI0 = 2131428642;

	public static final int viewI1 = 2131429767;

	public static final int viewJ = 2131427671;

	public static final int viewJ0 = 2131428644;

	public static final int viewJ1 = 2131429858;

	public static final int viewK = 2131427673;

	public static final int viewK0 = 2131428674;

	public static final int viewK1 = 2131429901;

	public static final int viewL = 2131427709;

	public static final int viewL0 = 2131428771;

	public static final int viewL1 = 2131429904;

	public static final int viewM = 2131427753;

	public static final int viewM0 = 2131428942;

	public static final int viewM1 = 2131429915;

	public static final int viewN = 2131427818;

	public static final int viewN0 = 2131428943;

	public static final int viewN1 = 2131429925;

	public static final int viewO = 2131427862;

	public static final int viewO0 = 2131428944;

	public static final int viewO1 = 2131429939;

	public static final int viewP = 2131427892;

	public static final int viewP0 = 2131428945;

	public static final int viewP1 = 2131430015;

	public static final int viewQ = 2131427919;

	public static final int viewQ0 = 2131428946;

	public static final int viewQ1 = 2131430042;

	public static final int viewR = 2131427920;

	public static final int viewR0 = 2131428947;

	public static final int viewR1 = 2131430048;

	public static final int viewS = 2131427925;

	public static final int viewS0 = 2131428950;

	public static final int viewS1 = 2131430074;

	public static final int viewT = 2131427970;

	public static final int viewT0 = 2131428956;

	public static final int viewT1 = 2131430100;

	public static final int viewU = 2131427991;

	public static final int viewU0 = 2131428958;

	/**
	 * viewU1, 2131430101, is the largest literal; the 1 series stops at U, so viewV to viewZ have
	 * only their unsuffixed and 0 constants.
	 */
	public static final int viewU1 = 2131430101;

	public static final int viewV = 2131427992;

	public static final int viewV0 = 2131428961;

	public static final int viewW = 2131427993;

	public static final int viewW0 = 2131429023;

	public static final int viewX = 2131428110;

	public static final int viewX0 = 2131429046;

	public static final int viewY = 2131428114;

	public static final int viewY0 = 2131429047;

	public static final int viewZ = 2131428117;

	public static final int viewZ0 = 2131429087;
    /**
     * From here on each constant equals the same-named R.id field rather than a literal, so it
     * follows that generated class when resources change.
     */
    public static final int actionButton = ge.bog.businessbank.R.id.actionButton;
    public static final int actionsButton = ge.bog.businessbank.R.id.actionsButton;
    public static final int actionsIcon = ge.bog.businessbank.R.id.actionsIcon;
    public static final int actionsSecondaryButton = ge.bog.businessbank.R.id.actionsSecondaryButton;
    public static final int actionsTitle = ge.bog.businessbank.R.id.actionsTitle;
    public static final int avatar = ge.bog.businessbank.R.id.avatar;
    public static final int bodyContainer = ge.bog.businessbank.R.id.bodyContainer;
    public static final int bottomContainer = ge.bog.businessbank.R.id.bottomContainer;
    public static final int bottomDivider = ge.bog.businessbank.R.id.bottomDivider;
    public static final int caption = ge.bog.businessbank.R.id.caption;
    public static final int cardIcon = ge.bog.businessbank.R.id.cardIcon;
    public static final int cardTitle = ge.bog.businessbank.R.id.cardTitle;
    public static final int chatAvatar = ge.bog.businessbank.R.id.chatAvatar;
    public static final int chipGroup = ge.bog.businessbank.R.id.chipGroup;
    public static final int contentContainer = ge.bog.businessbank.R.id.contentContainer;
    public static final int contentGroup = ge.bog.businessbank.R.id.contentGroup;
    public static final int contentLayout = ge.bog.businessbank.R.id.contentLayout;
    public static final int dateEndContainer = ge.bog.businessbank.R.id.dateEndContainer;
    public static final int dateLabel = ge.bog.businessbank.R.id.dateLabel;
    public static final int dateStartContainer = ge.bog.businessbank.R.id.dateStartContainer;
    public static final int detailContainer = ge.bog.businessbank.R.id.detailContainer;
    public static final int detailTitle = ge.bog.businessbank.R.id.detailTitle;
    public static final int detailsIcon = ge.bog.businessbank.R.id.detailsIcon;
    public static final int detailsTitle = ge.bog.businessbank.R.id.detailsTitle;
    public static final int dimLayer = ge.bog.businessbank.R.id.dimLayer;
    public static final int divider = ge.bog.businessbank.R.id.divider;
    public static final int firstInput = ge.bog.businessbank.R.id.firstInput;
    public static final int fixedButton = ge.bog.businessbank.R.id.fixedButton;
    public static final int footer = ge.bog.businessbank.R.id.footer;
    public static final int footerText = ge.bog.businessbank.R.id.footerText;
    public static final int fragmentContainer = ge.bog.businessbank.R.id.fragmentContainer;
    public static final int frame = ge.bog.businessbank.R.id.frame;
    public static final int frameContainer = ge.bog.businessbank.R.id.frameContainer;
    public static final int headerContainer = ge.bog.businessbank.R.id.headerContainer;
    public static final int headerIcon = ge.bog.businessbank.R.id.headerIcon;
    public static final int headerLabel = ge.bog.businessbank.R.id.headerLabel;
    public static final int headerText = ge.bog.businessbank.R.id.headerText;
    public static final int hintText = ge.bog.businessbank.R.id.hintText;
    public static final int hostContainer = ge.bog.businessbank.R.id.hostContainer;
    public static final int icon = ge.bog.businessbank.R.id.icon;
    public static final int image = ge.bog.businessbank.R.id.image;
    public static final int imageMessage = ge.bog.businessbank.R.id.imageMessage;
    public static final int inputBar = ge.bog.businessbank.R.id.inputBar;
    public static final int inputHeader = ge.bog.businessbank.R.id.inputHeader;
    public static final int inputMedia = ge.bog.businessbank.R.id.inputMedia;
    public static final int inputPanel = ge.bog.businessbank.R.id.inputPanel;
    public static final int inputTitle = ge.bog.businessbank.R.id.inputTitle;
    public static final int itemsList = ge.bog.businessbank.R.id.itemsList;
    public static final int layer = ge.bog.businessbank.R.id.layer;
    public static final int leadingContainer = ge.bog.businessbank.R.id.leadingContainer;
    public static final int leadingFrame = ge.bog.businessbank.R.id.leadingFrame;
    public static final int leadingIcon = ge.bog.businessbank.R.id.leadingIcon;
    public static final int leadingText = ge.bog.businessbank.R.id.leadingText;
    public static final int listItem = ge.bog.businessbank.R.id.listItem;
    public static final int messageImage = ge.bog.businessbank.R.id.messageImage;
    public static final int messageImageProgress = ge.bog.businessbank.R.id.messageImageProgress;
    public static final int messageInput = ge.bog.businessbank.R.id.messageInput;
    /**
     * Names mirror R.id exactly, so pairs such as messageList and messagesList, or title and
     * titleText, are separate entries tied to separate R.id fields.
     */
    public static final int messageList = ge.bog.businessbank.R.id.messageList;
    public static final int messageListFrame = ge.bog.businessbank.R.id.messageListFrame;
    public static final int messageStatus = ge.bog.businessbank.R.id.messageStatus;
    public static final int messageText = ge.bog.businessbank.R.id.messageText;
    public static final int messagesList = ge.bog.businessbank.R.id.messagesList;
    public static final int nameText = ge.bog.businessbank.R.id.nameText;
    public static final int overlayLayer = ge.bog.businessbank.R.id.overlayLayer;
    public static final int pageDescription = ge.bog.businessbank.R.id.pageDescription;
    public static final int pager = ge.bog.businessbank.R.id.pager;
    public static final int primaryButton = ge.bog.businessbank.R.id.primaryButton;
    public static final int primaryText = ge.bog.businessbank.R.id.primaryText;
    public static final int profileAvatar = ge.bog.businessbank.R.id.profileAvatar;
    public static final int profileTitle = ge.bog.businessbank.R.id.profileTitle;
    public static final int recyclerView = ge.bog.businessbank.R.id.recyclerView;
    public static final int replyContent = ge.bog.businessbank.R.id.replyContent;
    public static final int replyTime = ge.bog.businessbank.R.id.replyTime;
    public static final int rowContainer = ge.bog.businessbank.R.id.rowContainer;
    public static final int rowIcon = ge.bog.businessbank.R.id.rowIcon;
    public static final int rowTitle = ge.bog.businessbank.R.id.rowTitle;
    public static final int scrollContent = ge.bog.businessbank.R.id.scrollContent;
    public static final int secondInput = ge.bog.businessbank.R.id.secondInput;
    public static final int secondaryButton = ge.bog.businessbank.R.id.secondaryButton;
    public static final int secondaryText = ge.bog.businessbank.R.id.secondaryText;
    public static final int sendButton = ge.bog.businessbank.R.id.sendButton;
    public static final int shadow = ge.bog.businessbank.R.id.shadow;
    public static final int statusBadge = ge.bog.businessbank.R.id.statusBadge;
    public static final int statusDivider = ge.bog.businessbank.R.id.statusDivider;
    public static final int statusIcon = ge.bog.businessbank.R.id.statusIcon;
    public static final int statusProgress = ge.bog.businessbank.R.id.statusProgress;
    public static final int statusTime = ge.bog.businessbank.R.id.statusTime;
    public static final int statusTitle = ge.bog.businessbank.R.id.statusTitle;
    public static final int subtitle = ge.bog.businessbank.R.id.subtitle;
    public static final int subtitleIcon = ge.bog.businessbank.R.id.subtitleIcon;
    public static final int subtitleText = ge.bog.businessbank.R.id.subtitleText;
    public static final int tabsContent = ge.bog.businessbank.R.id.tabsContent;
    public static final int textBadge = ge.bog.businessbank.R.id.textBadge;
    public static final int textContainer = ge.bog.businessbank.R.id.textContainer;
    public static final int timer = ge.bog.businessbank.R.id.timer;
    public static final int title = ge.bog.businessbank.R.id.title;
    public static final int titleText = ge.bog.businessbank.R.id.titleText;
    public static final int toolbar = ge.bog.businessbank.R.id.toolbar;
    public static final int toolbarRecycler = ge.bog.businessbank.R.id.toolbarRecycler;
    public static final int topContainer = ge.bog.businessbank.R.id.topContainer;
    public static final int topDivider = ge.bog.businessbank.R.id.topDivider;
    public static final int trailingContainer = ge.bog.businessbank.R.id.trailingContainer;
    public static final int trailingIcon = ge.bog.businessbank.R.id.trailingIcon;
    public static final int trailingText = ge.bog.businessbank.R.id.trailingText;
    public static final int typingAnimation = ge.bog.businessbank.R.id.typingAnimation;
    public static final int typingContainer = ge.bog.businessbank.R.id.typingContainer;
    public static final int typingSubtitle = ge.bog.businessbank.R.id.typingSubtitle;
    public static final int typingTitle = ge.bog.businessbank.R.id.typingTitle;
    public static final int valueText = ge.bog.businessbank.R.id.valueText;
    /**
     * webView closes the one hundred ten R.id-backed constants, which run in character-code order
     * from actionButton.
     */
    public static final int webView = ge.bog.businessbank.R.id.webView;
}

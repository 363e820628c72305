/*
 * Gathers integer IDs into one class of public static final fields. The first block holds
 * letter-named literals in three families: each lowercase letter gets a plain, a 0 and a 1 field,
 * and each uppercase letter gets a plain and a 0 field, with A alone also getting a 1. The second
 * block copies fields of the generated R.id class one for one and keeps each name unchanged.
 * Nothing here computes or checks a value, and every field is fixed once the class is initialized.
 */
package app.res.ids;

/**
 * No constructor is declared, so Java supplies a public no-argument one, and an instance would
 * carry no state because every member is static. Being final, the class cannot be subclassed to
 * add or shadow IDs.
 */
public final class ResourceIds {
    // Upper Ids

    public static final int resUpperA = 2131427965;
    /**
     * Each 0-suffixed uppercase value lies between 2131429187 here and 2131429589 at resUpperZ0.
     * These values sit above every plain value of either case and rise steadily from A0 to Z0.
     */
    public static final int resUpperA0 = 2131429187;
    /**
     * This is the only uppercase field with a 1 suffix. At 2131430037 it is the largest literal in
     * the class, one above resLowerZ1 at 2131430036.
     */
    public static final int resUpperA1 = 2131430037;

    /**
     * Plain uppercase values rise from A to Z but are not consecutive: B is 2131427967, two above
     * A, while C follows B by one. No field can therefore be reached by adding a fixed step to its
     * neighbour.
     */
    public static final int resUpperB = 2131427967;
    public static final int resUpperB0 = 2131429208;

    public static final int resUpperC = 2131427968;
    public static final int resUpperC0 = 2131429292;

    public static final int resUpperD = 2131427969;
    public static final int resUpperD0 = 2131429293;

    public static final int resUpperE = 2131427975;
    public static final int resUpperE0 = 2131429294;

    public static final int resUpperF = 2131427979;
    public static final int resUpperF0 = 2131429330;

    /**
     * The gap between plain values widens here: F is 2131427979 and G is 2131428018, 39 apart.
     * This again rules out deriving one ID from another.
     */
    public static final int resUpperG = 2131428018;
    public static final int resUpperG0 = 2131429365;

    public static final int resUpperH = 2131428048;
    public static final int resUpperH0 = 2131429366;

    public static final int resUpperI = 2131428051;
    public static final int resUpperI0 = 2131429368;

    public static final int resUpperJ = 2131428071;
    public static final int resUpperJ0 = 2131429376;

    /**
     * K at 2131428157 and L at 2131428158 differ by one, as do M and N below. Every literal is
     * distinct, so giving one field its neighbour's value would make two names share an ID.
     */
    public static final int resUpperK = 2131428157;
    public static final int resUpperK0 = 2131429395;

    public static final int resUpperL = 2131428158;
    public static final int resUpperL0 = 2131429396;

    public static final int resUpperM = 2131428293;
    public static final int resUpperM0 = 2131429417;

    public static final int resUpperN = 2131428294;
    public static final int resUpperN0 = 2131429425;

    public static final int resUpperO = 2131428300;
    public static final int resUpperO0 = 2131429446;

    public static final int resUpperP = 2131428358;
    public static final int resUpperP0 = 2131429447;

    public static final int resUpperQ = 2131428385;
    public static final int resUpperQ0 = 2131429470;

    public static final int resUpperR = 2131428386;
    public static final int resUpperR0 = 2131429514;

    public static final int resUpperS = 2131428388;
    public static final int resUpperS0 = 2131429522;

    public static final int resUpperT = 2131428395;
    public static final int resUpperT0 = 2131429544;

    public static final int resUpperU = 2131428396;
    public static final int resUpperU0 = 2131429552;

    public static final int resUpperV = 2131428453;
    public static final int resUpperV0 = 2131429554;

    public static final int resUpperW = 2131428459;
    public static final int resUpperW0 = 2131429555;

    public static final int resUpperX = 2131428482;
    public static final int resUpperX0 = 2131429558;

    /**
     * The step from Y at 2131428553 to Z at 2131428689 is 136, the widest among plain uppercase
     * values. The step from L to M, at 135, is next.
     */
    public static final int resUpperY = 2131428553;
    public static final int resUpperY0 = 2131429562;

    /**
     * Z holds the largest plain uppercase value, 2131428689. It still sits below the smallest
     * 0-suffixed lowercase value, resLowerA0 at 2131428697, so the ranges of the families do not
     * overlap.
     */
    public static final int resUpperZ = 2131428689;
    /**
     * Z0 at 2131429589 stays below resLowerA1 at 2131429598, where the 1-suffixed range starts.
     */
    public static final int resUpperZ0 = 2131429589;

    // Lower IDs

    public static final int resLowerA = 2131427433;
    /**
     * Lowercase 0-suffixed values span 2131428697 to 2131429186 and rise from A0 to Z0. From E0 to
     * I0 they are consecutive, 2131429011 through 2131429015.
     */
    public static final int resLowerA0 = 2131428697;
    /**
     * Lowercase 1-suffixed values run from 2131429598 to 2131430036, the highest family apart from
     * resUpperA1.
     */
    public static final int resLowerA1 = 2131429598;

    /**
     * Every lowercase letter has exactly three fields: plain, 0 and 1. That gives 78 lowercase
     * literals against 53 uppercase ones.
     */
    public static final int resLowerB = 2131427461;
    public static final int resLowerB0 = 2131428764;
    public static final int resLowerB1 = 2131429628;

    public static final int resLowerC = 2131427471;
    public static final int resLowerC0 = 2131428787;
    public static final int resLowerC1 = 2131429629;

    public static final int resLowerD = 2131427481;
    public static final int resLowerD0 = 2131428983;
    public static final int resLowerD1 = 2131429631;

    public static final int resLowerE = 2131427518;
    public static final int resLowerE0 = 2131429011;
    public static final int resLowerE1 = 2131429632;

    public static final int resLowerF = 2131427573;
    public static final int resLowerF0 = 2131429012;
    public static final int resLowerF1 = 2131429689;

    public static final int resLowerG = 2131427585;
    public static final int resLowerG0 = 2131429013;
    public static final int resLowerG1 = 2131429690;

    /**
     * H through L have consecutive plain values, 2131427646 to 2131427650, though their 0 and 1
     * values are not all consecutive. For example, I0 is 2131429015 while J0 is 2131429041.
     */
    public static final int resLowerH = 2131427646;
    public static final int resLowerH0 = 2131429014;
    public static final int resLowerH1 = 2131429691;

    public static final int resLowerI = 2131427647;
    public static final int resLowerI0 = 2131429015;
    public static final int resLowerI1 = 2131429692;

    public static final int resLowerJ = 2131427648;
    public static final int resLowerJ0 = 2131429041;
    public static final int resLowerJ1 = 2131429714;

    public static final int resLowerK = 2131427649;
    public static final int resLowerK0 = 2131429044;
    public static final int resLowerK1 = 2131429757;

    public static final int resLowerL = 2131427650;
    public static final int resLowerL0 = 2131429081;
    public static final int resLowerL1 = 2131429759;

    public static final int resLowerM = 2131427674;
    public static final int resLowerM0 = 2131429126;
    public static final int resLowerM1 = 2131429760;

    public static final int resLowerN = 2131427680;
    public static final int resLowerN0 = 2131429128;
    public static final int resLowerN1 = 2131429766;

    public static final int resLowerO = 2131427731;
    public static final int resLowerO0 = 2131429150;
    public static final int resLowerO1 = 2131429855;

    public static final int resLowerP = 2131427744;
    public static final int resLowerP0 = 2131429151;
    public static final int resLowerP1 = 2131429875;

    public static final int resLowerQ = 2131427796;
    public static final int resLowerQ0 = 2131429153;
    public static final int resLowerQ1 = 2131429901;

    public static final int resLowerR = 2131427801;
    public static final int resLowerR0 = 2131429177;
    public static final int resLowerR1 = 2131429904;

    public static final int resLowerS = 2131427859;
    public static final int resLowerS0 = 2131429178;
    public static final int resLowerS1 = 2131429912;

    public static final int resLowerT = 2131427916;
    public static final int resLowerT0 = 2131429179;
    public static final int resLowerT1 = 2131429925;

    public static final int resLowerU = 2131427920;
    public static final int resLowerU0 = 2131429180;
    public static final int resLowerU1 = 2131429943;

    /**
     * V1 jumps to 2131430002 after U1 at 2131429943. Values keep rising but with uneven gaps, so
     * order by value matches order by letter only within one family.
     */
    public static final int resLowerV = 2131427946;
    public static final int resLowerV0 = 2131429182;
    public static final int resLowerV1 = 2131430002;

    public static final int resLowerW = 2131427947;
    public static final int resLowerW0 = 2131429183;
    public static final int resLowerW1 = 2131430003;

    public static final int resLowerX = 2131427953;
    public static final int resLowerX0 = 2131429184;
    public static final int resLowerX1 = 2131430004;

    public static final int resLowerY = 2131427961;
    public static final int resLowerY0 = 2131429185;
    public static final int resLowerY1 = 2131430034;

    /**
     * The plain lowercase values end here at 2131427962, below resUpperA at 2131427965. Every
     * plain lowercase value is therefore smaller than every plain uppercase one.
     */
    public static final int resLowerZ = 2131427962;
    /**
     * Z0 at 2131429186 is one below resUpperA0, where the uppercase 0 range begins.
     */
    public static final int resLowerZ0 = 2131429186;
    /**
     * Z1 at 2131430036 is one below resUpperA1. The six ranges are disjoint and each rises
     * strictly, so no two of the 131 literal fields share a value.
     */
    public static final int resLowerZ1 = 2131430036;
    /**
     * From here on, each field copies the same-named field of the generated R.id class. Because
     * the value comes from another class, it is a compile-time constant only if that R.id field is
     * one. Otherwise it is read when this class is initialized, and callers see whatever the R
     * class holds at run time. The distinctness shown for the literals above says nothing about
     * these values.
     */
    public static final int actionButton = ge.bog.businessbank.R.id.actionButton;
    public static final int actionIcon = ge.bog.businessbank.R.id.actionIcon;
    public static final int actionPrimaryButton = ge.bog.businessbank.R.id.actionPrimaryButton;
    public static final int actionSecondaryButton = ge.bog.businessbank.R.id.actionSecondaryButton;
    public static final int actionSubtitle = ge.bog.businessbank.R.id.actionSubtitle;
    public static final int actionTertiaryButton = ge.bog.businessbank.R.id.actionTertiaryButton;
    public static final int actionTitle = ge.bog.businessbank.R.id.actionTitle;
    public static final int backButton = ge.bog.businessbank.R.id.backButton;
    public static final int bottomFrame = ge.bog.businessbank.R.id.bottomFrame;
    public static final int bottomGuideline = ge.bog.businessbank.R.id.bottomGuideline;
    public static final int bottomLinear = ge.bog.businessbank.R.id.bottomLinear;
    public static final int bottomMiddleGuideline = ge.bog.businessbank.R.id.bottomMiddleGuideline;
    /**
     * button and button2 copy two separate R.id fields, and the digit is part of the name rather
     * than an offset.
     */
    public static final int button = ge.bog.businessbank.R.id.button;
    public static final int button2 = ge.bog.businessbank.R.id.button2;
    public static final int buttonList = ge.bog.businessbank.R.id.buttonList;
    public static final int cardButton = ge.bog.businessbank.R.id.cardButton;
    public static final int cardCheckbox = ge.bog.businessbank.R.id.cardCheckbox;
    public static final int cardDescription = ge.bog.businessbank.R.id.cardDescription;
    public static final int cardInput = ge.bog.businessbank.R.id.cardInput;
    public static final int checkbox = ge.bog.businessbank.R.id.checkbox;
    public static final int checkboxButton = ge.bog.businessbank.R.id.checkboxButton;
    public static final int checkboxItemCheckbox = ge.bog.businessbank.R.id.checkboxItemCheckbox;
    public static final int checkboxItemLabel = ge.bog.businessbank.R.id.checkboxItemLabel;
    public static final int closeButton = ge.bog.businessbank.R.id.closeButton;
    public static final int compactLinear = ge.bog.businessbank.R.id.compactLinear;
    public static final int confirmButton = ge.bog.businessbank.R.id.confirmButton;
    public static final int confirmContentLayout = ge.bog.businessbank.R.id.confirmContentLayout;
    public static final int confirmInput = ge.bog.businessbank.R.id.confirmInput;
    public static final int contentContainer = ge.bog.businessbank.R.id.contentContainer;
    public static final int contentLayout = ge.bog.businessbank.R.id.contentLayout;
    public static final int cropImageView = ge.bog.businessbank.R.id.cropImageView;
    public static final int description = ge.bog.businessbank.R.id.description;
    public static final int description2 = ge.bog.businessbank.R.id.description2;
    public static final int divider = ge.bog.businessbank.R.id.divider;
    public static final int endGuideline = ge.bog.businessbank.R.id.endGuideline;
    public static final int firstIcon = ge.bog.businessbank.R.id.firstIcon;
    public static final int firstLayer = ge.bog.businessbank.R.id.firstLayer;
    public static final int firstOtpView = ge.bog.businessbank.R.id.firstOtpView;
    public static final int footer = ge.bog.businessbank.R.id.footer;
    public static final int formActionButton = ge.bog.businessbank.R.id.formActionButton;
    public static final int formCaption = ge.bog.businessbank.R.id.formCaption;
    public static final int formCheckbox = ge.bog.businessbank.R.id.formCheckbox;
    public static final int formInput = ge.bog.businessbank.R.id.formInput;
    public static final int formLabel = ge.bog.businessbank.R.id.formLabel;
    public static final int formLayer = ge.bog.businessbank.R.id.formLayer;
    public static final int formOverlay = ge.bog.businessbank.R.id.formOverlay;
    public static final int formSubmitButton = ge.bog.businessbank.R.id.formSubmitButton;
    public static final int formText = ge.bog.businessbank.R.id.formText;
    /**
     * The aliases are listed in character-code order of their names. fragmentContainer comes
     * before frame because g sorts below m, and frame comes before frameLayout because it is a
     * prefix of it.
     */
    public static final int fragmentContainer = ge.bog.businessbank.R.id.fragmentContainer;
    public static final int frame = ge.bog.businessbank.R.id.frame;
    public static final int frameLayout = ge.bog.businessbank.R.id.frameLayout;
    public static final int header = ge.bog.businessbank.R.id.header;
    public static final int headerLayer = ge.bog.businessbank.R.id.headerLayer;
    public static final int icon = ge.bog.businessbank.R.id.icon;
    public static final int imageIcon = ge.bog.businessbank.R.id.imageIcon;
    public static final int imageItemIcon = ge.bog.businessbank.R.id.imageItemIcon;
    public static final int imageItemTitle = ge.bog.businessbank.R.id.imageItemTitle;
    public static final int infoBubble = ge.bog.businessbank.R.id.infoBubble;
    public static final int infoButton = ge.bog.businessbank.R.id.infoButton;
    public static final int input = ge.bog.businessbank.R.id.input;
    public static final int itemsRecycler = ge.bog.businessbank.R.id.itemsRecycler;
    public static final int keyboard = ge.bog.businessbank.R.id.keyboard;
    public static final int layer = ge.bog.businessbank.R.id.layer;
    public static final int linearLayout = ge.bog.businessbank.R.id.linearLayout;
    public static final int list = ge.bog.businessbank.R.id.list;
    public static final int listButton = ge.bog.businessbank.R.id.listButton;
    public static final int listCheckbox = ge.bog.businessbank.R.id.listCheckbox;
    public static final int mainLayer = ge.bog.businessbank.R.id.mainLayer;
    public static final int middleGuideline = ge.bog.businessbank.R.id.middleGuideline;
    public static final int nestedScroll = ge.bog.businessbank.R.id.nestedScroll;
    public static final int oneTimePassword = ge.bog.businessbank.R.id.oneTimePassword;
    public static final int otpView = ge.bog.businessbank.R.id.otpView;
    public static final int pageButtonList = ge.bog.businessbank.R.id.pageButtonList;
    public static final int pageDescription = ge.bog.businessbank.R.id.pageDescription;
    public static final int pageFooterDescription = ge.bog.businessbank.R.id.pageFooterDescription;
    public static final int pageHeaderDescription = ge.bog.businessbank.R.id.pageHeaderDescription;
    public static final int pageImage = ge.bog.businessbank.R.id.pageImage;
    public static final int pagePrimaryButton = ge.bog.businessbank.R.id.pagePrimaryButton;
    public static final int pageSecondaryButton = ge.bog.businessbank.R.id.pageSecondaryButton;
    public static final int passcode = ge.bog.businessbank.R.id.passcode;
    public static final int passcodeButton = ge.bog.businessbank.R.id.passcodeButton;
    public static final int passcodeCancelButton = ge.bog.businessbank.R.id.passcodeCancelButton;
    public static final int passcodeConfirmButton = ge.bog.businessbank.R.id.passcodeConfirmButton;
    public static final int passcodeContent = ge.bog.businessbank.R.id.passcodeContent;
    public static final int passcodeDeleteButton = ge.bog.businessbank.R.id.passcodeDeleteButton;
    public static final int passcodeFooter = ge.bog.businessbank.R.id.passcodeFooter;
    public static final int passcodeFooterDescription = ge.bog.businessbank.R.id.passcodeFooterDescription;
    public static final int passcodeHeaderDescription = ge.bog.businessbank.R.id.passcodeHeaderDescription;
    public static final int passcodeKeyboard = ge.bog.businessbank.R.id.passcodeKeyboard;
    public static final int passcodeOverlay = ge.bog.businessbank.R.id.passcodeOverlay;
    public static final int passcodeSheetTitle = ge.bog.businessbank.R.id.passcodeSheetTitle;
    public static final int passcodeView = ge.bog.businessbank.R.id.passcodeView;
    public static final int passwordInput = ge.bog.businessbank.R.id.passwordInput;
    public static final int primaryButton = ge.bog.businessbank.R.id.primaryButton;
    public static final int progressBar = ge.bog.businessbank.R.id.progressBar;
    public static final int radioItemButton = ge.bog.businessbank.R.id.radioItemButton;
    public static final int radioItemIcon = ge.bog.businessbank.R.id.radioItemIcon;
    public static final int radioItemTitle = ge.bog.businessbank.R.id.radioItemTitle;
    public static final int recyclerView = ge.bog.businessbank.R.id.recyclerView;
    public static final int scroll = ge.bog.businessbank.R.id.scroll;
    public static final int scrollView = ge.bog.businessbank.R.id.scrollView;
    public static final int secondButton = ge.bog.businessbank.R.id.secondButton;
    public static final int secondIcon = ge.bog.businessbank.R.id.secondIcon;
    public static final int secondLayer = ge.bog.businessbank.R.id.secondLayer;
    public static final int secondaryButton = ge.bog.businessbank.R.id.secondaryButton;
    public static final int secondaryCompactLinear = ge.bog.businessbank.R.id.secondaryCompactLinear;
    public static final int sheetInput = ge.bog.businessbank.R.id.sheetInput;
    public static final int sheetLayer = ge.bog.businessbank.R.id.sheetLayer;
    public static final int sheetText = ge.bog.businessbank.R.id.sheetText;
    public static final int sheetTitle = ge.bog.businessbank.R.id.sheetTitle;
    public static final int singleLineText = ge.bog.businessbank.R.id.singleLineText;
    public static final int startGuideline = ge.bog.businessbank.R.id.startGuideline;
    public static final int strengthView = ge.bog.businessbank.R.id.strengthView;
    public static final int submitButton = ge.bog.businessbank.R.id.submitButton;
    public static final int text = ge.bog.businessbank.R.id.text;
    public static final int thirdIcon = ge.bog.businessbank.R.id.thirdIcon;
    public static final int thirdLayer = ge.bog.businessbank.R.id.thirdLayer;
    public static final int threeLineItem = ge.bog.businessbank.R.id.threeLineItem;
    public static final int threeLineText = ge.bog.businessbank.R.id.threeLineText;
    public static final int title = ge.bog.businessbank.R.id.title;
    public static final int toggleItemIcon = ge.bog.businessbank.R.id.toggleItemIcon;
    public static final int toggleItemText = ge.bog.businessbank.R.id.toggleItemText;
    public static final int toggleItemView = ge.bog.businessbank.R.id.toggleItemView;
    public static final int toolbar = ge.bog.businessbank.R.id.toolbar;
    public static final int topGuideline = ge.bog.businessbank.R.id.topGuideline;
    public static final int twoLineItemImage = ge.bog.businessbank.R.id.twoLineItemImage;
    public static final int twoLineItemOverlay = ge.bog.businessbank.R.id.twoLineItemOverlay;
    public static final int twoLineItemRadio = ge.bog.businessbank.R.id.twoLineItemRadio;
    public static final int twoLineItemText = ge.bog.businessbank.R.id.twoLineItemText;
    public static final int twoLineReverseText = ge.bog.businessbank.R.id.twoLineReverseText;
    public static final int twoLineText = ge.bog.businessbank.R.id.twoLineText;
    /**
     * This is the last alias. The class holds 132 of them, each copying the R.id field with
     * exactly its own name.
     */
    public static final int upperMiddleGuideline = ge.bog.businessbank.R.id.upperMiddleGuideline;
}

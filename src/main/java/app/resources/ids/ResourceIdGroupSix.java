package app.resources.ids;

/**
 * As with the other groups, these are compile-time constants inlined into callers, so a changed
 * value needs every reader recompiled. Field order does not match numeric order: itemLowerA is
 * 2131951974, below itemA at 2131952381, and each lower-case block sits numerically below the
 * capital block declared just before it. Numbers are not contiguous, for example itemI is
 * 2131952389 and itemJ is 2131952391. Any lookup must therefore go by name or by an explicit sort,
 * never by position or by an offset from a neighbouring field.
 */
public final class ResourceIdGroupSix {
	
	/** Capital item ID with value 2131952381 */
	public static final int itemA = 2131952381;
	
	/** Capital item ID with value 2131952382 */
	public static final int itemB = 2131952382;
	
	/** Capital item ID with value 2131952383 */
	public static final int itemC = 2131952383;
	
	/** Capital item ID with value 2131952384 */
	public static final int itemD = 2131952384;
	
	/** Capital item ID with value 2131952385 */
	public static final int itemE = 2131952385;
	
	/** Capital item ID with value 2131952386 */
	public static final int itemF = 2131952386;
	
	/** Capital item ID with value 2131952387 */
	public static final int itemG = 2131952387;
	
	/** Capital item ID with value 2131952388 */
	public static final int itemH = 2131952388;
	
	/** Capital item ID with value 2131952389 */
	public static final int itemI = 2131952389;
	
	/** Capital item ID with value 2131952391 */
	public static final int itemJ = 2131952391;
	
	/** Capital item ID with value 2131952392 */
	public static final int itemK = 2131952392;
	
	/** Capital item ID with value 2131952393 */
	public static final int itemL = 2131952393;
	
	/** Capital item ID with value 2131952396 */
	public static final int itemM = 2131952396;
	
	/** Capital item ID with value 2131952399 */
	public static final int itemN = 2131952399;
	
	/** Capital item ID with value 2131952401 */
	public static final int itemO = 2131952401;
	
	/** Capital item ID with value 2131952402 */
	public static final int itemP = 2131952402;
	
	/** Capital item ID with value 2131952403 */
	public static final int itemQ = 2131952403;
	
	/** Capital item ID with value 2131952404 */
	public static final int itemR = 2131952404;
	
	/** Capital item ID with value 2131952405 */
	public static final int itemS = 2131952405;
	
	/** Capital item ID with value 2131952406 */
	public static final int itemT = 2131952406;
	
	/** Capital item ID with value 2131952407 */
	public static final int itemU = 2131952407;
	
	/** Capital item ID with value 2131952408 */
	public static final int itemV = 2131952408;
	
	/** Capital item ID with value 2131952409 */
	public static final int itemW = 2131952409;
	
	/** Capital item ID with value 2131952410 */
	public static final int itemX = 2131952410;
	
	/** Capital item ID with value 2131952411 */
	public static final int itemY = 2131952411;
	
	/** Capital item ID with value 2131952412 */
	public static final int itemZ = 2131952412;
	
	/** Lower-case item ID with value 2131951974 */
	public static final int itemLowerA = 2131951974;
	
	/** Lower-case item ID with value 2131951975 */
	public static final int itemLowerB = 2131951975;
	
	/** Lower-case item ID with value 2131952040 */
	public static final int itemLowerC = 2131952040;
	
	/** Lower-case item ID with value 2131952340 */
	public static final int itemLowerD = 2131952340;
	
	/** Lower-case item ID with value 2131952346 */
	public static final int itemLowerE = 2131952346;
	
	/** Lower-case item ID with value 2131952347 */
	public static final int itemLowerF = 2131952347;
	
	/** Lower-case item ID with value 2131952349 */
	public static final int itemLowerG = 2131952349;
	
	/** Lower-case item ID with value 2131952352 */
	public static final int itemLowerH = 2131952352;
	
	/** Lower-case item ID with value 2131952354 */
	public static final int itemLowerI = 2131952354;
	
	/** Lower-case item ID with value 2131952357 */
	public static final int itemLowerJ = 2131952357;
	
	/** Lower-case item ID with value 2131952363 */
	public static final int itemLowerK = 2131952363;
	
	/** Lower-case item ID with value 2131952364 */
	public static final int itemLowerL = 2131952364;
	
	/** Lower-case item ID with value 2131952365 */
	public static final int itemLowerM = 2131952365;
	
	/** Lower-case item ID with value 2131952366 */
	public static final int itemLowerN = 2131952366;
	
	/** Lower-case item ID with value 2131952368 */
	public static final int itemLowerO = 2131952368;
	
	/** Lower-case item ID with value 2131952369 */
	public static final int itemLowerP = 2131952369;
	
	/** Lower-case item ID with value 2131952370 */
	public static final int itemLowerQ = 2131952370;
	
	/** Lower-case item ID with value 2131952372 */
	public static final int itemLowerR = 2131952372;
	
	/** Lower-case item ID with value 2131952373 */
	public static final int itemLowerS = 2131952373;
	
	/** Lower-case item ID with value 2131952374 */
	public static final int itemLowerT = 2131952374;
	
	/** Lower-case item ID with value 2131952375 */
	public static final int itemLowerU = 2131952375;
	
	/** Lower-case item ID with value 2131952376 */
	public static final int itemLowerV = 2131952376;
	
	/** Lower-case item ID with value 2131952377 */
	public static final int itemLowerW = 2131952377;
	
	/** Lower-case item ID with value 2131952378 */
	public static final int itemLowerX = 2131952378;
	
	/** Lower-case item ID with value 2131952379 */
	public static final int itemLowerY = 2131952379;
	
	/** Lower-case item ID with value 2131952380 */
	public static final int itemLowerZ = 2131952380;
	
	/** Capital item ID with value 2131952612 */
	public static final int itemA0 = 2131952612;
	
	/** Capital item ID with value 2131952613 */
	public static final int itemB0 = 2131952613;
	
	/** Capital item ID with value 2131952614 */
	public static final int itemC0 = 2131952614;
	
	/** Capital item ID with value 2131952615 */
	public static final int itemD0 = 2131952615;
	
	/** Capital item ID with value 2131952616 */
	public static final int itemE0 = 2131952616;
	
	/** Capital item ID with value 2131952617 */
	public static final int itemF0 = 2131952617;
	
	/** Capital item ID with value 2131952618 */
	public static final int itemG0 = 2131952618;
	
	/** Capital item ID with value 2131952619 */
	public static final int itemH0 = 2131952619;
	
	/** Capital item ID with value 2131952620 */
	public static final int itemI0 = 2131952620;
	
	/** Capital item ID with value 2131952621 */
	public static final int itemJ0 = 2131952621;
	
	/** Capital item ID with value 2131952622 */
	public static final int itemK0 = 2131952622;
	
	/** Capital item ID with value 2131952623 */
	public static final int itemL0 = 2131952623;
	
	/** Capital item ID with value 2131952624 */
	public static final int itemM0 = 2131952624;
	
	/** Capital item ID with value 2131952625 */
	public static final int itemN0 = 2131952625;
	
	/** Capital item ID with value 2131952626 */
	public static final int itemO0 = 2131952626;
	
	/** Capital item ID with value 2131952627 */
	public static final int itemP0 = 2131952627;
	
	/** Capital item ID with value 2131952628 */
	public static final int itemQ0 = 2131952628;
	
	/** Capital item ID with value 2131952630 */
	public static final int itemR0 = 2131952630;
	
	/** Capital item ID with value 2131952631 */
	public static final int itemS0 = 2131952631;
	
	/** Capital item ID with value 2131952632 */
	public static final int itemT0 = 2131952632;
	
	/** Capital item ID with value 2131952633 */
	public static final int itemU0 = 2131952633;
	
	/** Capital item ID with value 2131952634 */
	public static final int itemV0 = 2131952634;
	
	/** Capital item ID with value 2131952635 */
	public static final int itemW0 = 2131952635;
	
	/** Capital item ID with value 2131952639 */
	public static final int itemX0 = 2131952639;
	
	/** Capital item ID with value 2131952640 */
	public static final int itemY0 = 2131952640;
	
	/** Capital item ID with value 2131952641 */
	public static final int itemZ0 = 2131952641;
	
	/** Lower-case item ID with value 2131952467 */
	public static final int itemLowerA0 = 2131952467;
	
	/** Lower-case item ID with value 2131952468 */
	public static final int itemLowerB0 = 2131952468;
	
	/** Lower-case item ID with value 2131952572 */
	public static final int itemLowerC0 = 2131952572;
	
	/** Lower-case item ID with value 2131952573 */
	public static final int itemLowerD0 = 2131952573;
	
	/** Lower-case item ID with value 2131952574 */
	public static final int itemLowerE0 = 2131952574;
	
	/** Lower-case item ID with value 2131952575 */
	public static final int itemLowerF0 = 2131952575;
	
	/** Lower-case item ID with value 2131952576 */
	public static final int itemLowerG0 = 2131952576;
	
	/** Lower-case item ID with value 2131952577 */
	public static final int itemLowerH0 = 2131952577;
	
	/** Lower-case item ID with value 2131952580 */
	public static final int itemLowerI0 = 2131952580;
	
	/** Lower-case item ID with value 2131952582 */
	public static final int itemLowerJ0 = 2131952582;
	
	/** Lower-case item ID with value 2131952584 */
	public static final int itemLowerK0 = 2131952584;
	
	/** Lower-case item ID with value 2131952591 */
	public static final int itemLowerL0 = 2131952591;
	
	/** Lower-case item ID with value 2131952592 */
	public static final int itemLowerM0 = 2131952592;
	
	/** Lower-case item ID with value 2131952593 */
	public static final int itemLowerN0 = 2131952593;
	
	/** Lower-case item ID with value 2131952594 */
	public static final int itemLowerO0 = 2131952594;
	
	/** Lower-case item ID with value 2131952595 */
	public static final int itemLowerP0 = 2131952595;
	
	/** Lower-case item ID with value 2131952596 */
	public static final int itemLowerQ0 = 2131952596;
	
	/** Lower-case item ID with value 2131952599 */
	public static final int itemLowerR0 = 2131952599;
	
	/** Lower-case item ID with value 2131952600 */
	public static final int itemLowerS0 = 2131952600;
	
	/** Lower-case item ID with value 2131952602 */
	public static final int itemLowerT0 = 2131952602;
	
	/** Lower-case item ID with value 2131952606 */
	public static final int itemLowerU0 = 2131952606;
	
	/** Lower-case item ID with value 2131952607 */
	public static final int itemLowerV0 = 2131952607;
	
	/** Lower-case item ID with value 2131952608 */
	public static final int itemLowerW0 = 2131952608;
	
	/** Lower-case item ID with value 2131952609 */
	public static final int itemLowerX0 = 2131952609;
	
	/** Lower-case item ID with value 2131952610 */
	public static final int itemLowerY0 = 2131952610;
	
	/** Lower-case item ID with value 2131952611 */
	public static final int itemLowerZ0 = 2131952611;
	
	/** Capital item ID with value 2131952694 */
	public static final int itemA1 = 2131952694;
	
	/** Capital item ID with value 2131952699 */
	public static final int itemB1 = 2131952699;
	
	/** Capital item ID with value 2131952700 */
	public static final int itemC1 = 2131952700;
	
	/** Capital item ID with value 2131952701 */
	public static final int itemD1 = 2131952701;
	
	/** Capital item ID with value 2131952702 */
	public static final int itemE1 = 2131952702;
	
	/** Capital item ID with value 2131952703 */
	public static final int itemF1 = 2131952703;
	
	/** Capital item ID with value 2131952706 */
	public static final int itemG1 = 2131952706;
	
	/** Capital item ID with value 2131952707 */
	public static final int itemH1 = 2131952707;
	
	/** Capital item ID with value 2131952709 */
	public static final int itemI1 = 2131952709;
	
	/** Capital item ID with value 2131952710 */
	public static final int itemJ1 = 2131952710;
	
	/** Capital item ID with value 2131952711 */
	public static final int itemK1 = 2131952711;
	
	/** Capital item ID with value 2131952712 */
	public static final int itemL1 = 2131952712;
	
	/** Capital item ID with value 2131952713 */
	public static final int itemM1 = 2131952713;
	
	/** Capital item ID with value 2131952714 */
	public static final int itemN1 = 2131952714;
	
	/** Capital item ID with value 2131952715 */
	public static final int itemO1 = 2131952715;
	
	/** Capital item ID with value 2131952716 */
	public static final int itemP1 = 2131952716;
	
	/** Capital item ID with value 2131952717 */
	public static final int itemQ1 = 2131952717;
	
	/** Capital item ID with value 2131952718 */
	public static final int itemR1 = 2131952718;
	
	/** Capital item ID with value 2131952720 */
	public static final int itemS1 = 2131952720;
	
	/** Capital item ID with value 2131952721 */
	public static final int itemT1 = 2131952721;
	
	/** Capital item ID with value 2131952722 */
	public static final int itemU1 = 2131952722;
	
	/** Capital item ID with value 2131952724 */
	public static final int itemV1 = 2131952724;
	
	/** Capital item ID with value 2131952726 */
	public static final int itemW1 = 2131952726;
	
	/** Capital item ID with value 2131952727 */
	public static final int itemX1 = 2131952727;
	
	/** Capital item ID with value 2131952728 */
	public static final int itemY1 = 2131952728;
	
	/** Capital item ID with value 2131952729 */
	public static final int itemZ1 = 2131952729;
	
	/** Lower-case item ID with value 2131952644 */
	public static final int itemLowerA1 = 2131952644;
	
	/** Lower-case item ID with value 2131952645 */
	public static final int itemLowerB1 = 2131952645;
	
	/** Lower-case item ID with value 2131952646 */
	public static final int itemLowerC1 = 2131952646;
	
	/** Lower-case item ID with value 2131952649 */
	public static final int itemLowerD1 = 2131952649;
	
	/** Lower-case item ID with value 2131952652 */
	public static final int itemLowerE1 = 2131952652;
	
	/** Lower-case item ID with value 2131952653 */
	public static final int itemLowerF1 = 2131952653;
	
	/** Lower-case item ID with value 2131952654 */
	public static final int itemLowerG1 = 2131952654;
	
	/** Lower-case item ID with value 2131952659 */
	public static final int itemLowerH1 = 2131952659;
	
	/** Lower-case item ID with value 2131952660 */
	public static final int itemLowerI1 = 2131952660;
	
	/** Lower-case item ID with value 2131952664 */
	public static final int itemLowerJ1 = 2131952664;
	
	/** Lower-case item ID with value 2131952668 */
	public static final int itemLowerK1 = 2131952668;
	
	/** Lower-case item ID with value 2131952669 */
	public static final int itemLowerL1 = 2131952669;
	
	/** Lower-case item ID with value 2131952671 */
	public static final int itemLowerM1 = 2131952671;
	
	/** Lower-case item ID with value 2131952673 */
	public static final int itemLowerN1 = 2131952673;
	
	/** Lower-case item ID with value 2131952675 */
	public static final int itemLowerO1 = 2131952675;
	
	/** Lower-case item ID with value 2131952676 */
	public static final int itemLowerP1 = 2131952676;
	
	/** Lower-case item ID with value 2131952677 */
	public static final int itemLowerQ1 = 2131952677;
	
	/** Lower-case item ID with value 2131952679 */
	public static final int itemLowerR1 = 2131952679;
	
	/** Lower-case item ID with value 2131952680 */
	public static final int itemLowerS1 = 2131952680;
	
	/** Lower-case item ID with value 2131952681 */
	public static final int itemLowerT1 = 2131952681;
	
	/** Lower-case item ID with value 2131952682 */
	public static final int itemLowerU1 = 2131952682;
	
	/** Lower-case item ID with value 2131952683 */
	public static final int itemLowerV1 = 2131952683;
	
	/** Lower-case item ID with value 2131952684 */
	public static final int itemLowerW1 = 2131952684;
	
	/** Lower-case item ID with value 2131952685 */
	public static final int itemLowerX1 = 2131952685;
	
	/** Lower-case item ID with value 2131952686 */
	public static final int itemLowerY1 = 2131952686;
	
	/** Lower-case item ID with value 2131952687 */
	public static final int itemLowerZ1 = 2131952687;
	
	/** Capital item ID with value 2131952776 */
	public static final int itemA2 = 2131952776;
	
	/** Capital item ID with value 2131952782 */
	public static final int itemB2 = 2131952782;
	
	/** Capital item ID with value 2131952785 */
	public static final int itemC2 = 2131952785;
	
	/** Capital item ID with value 2131952790 */
	public static final int itemD2 = 2131952790;
	
	/** Capital item ID with value 2131952791 */
	public static final int itemE2 = 2131952791;
	
	/** Capital item ID with value 2131952797 */
	public static final int itemF2 = 2131952797;
	
	/** Capital item ID with value 2131952798 */
	public static final int itemG2 = 2131952798;
	
	/** Capital item ID with value 2131952801 */
	public static final int itemH2 = 2131952801;
	
	/** Lower-case item ID with value 2131952730 */
	public static final int itemLowerA2 = 2131952730;
	
	/** Lower-case item ID with value 2131952731 */
	public static final int itemLowerB2 = 2131952731;
	
	/** Lower-case item ID with value 2131952737 */
	public static final int itemLowerC2 = 2131952737;
	
	/** Lower-case item ID with value 2131952742 */
	public static final int itemLowerD2 = 2131952742;
	
	/** Lower-case item ID with value 2131952744 */
	public static final int itemLowerE2 = 2131952744;
	
	/** Lower-case item ID with value 2131952745 */
	public static final int itemLowerF2 = 2131952745;
	
	/** Lower-case item ID with value 2131952747 */
	public static final int itemLowerG2 = 2131952747;
	
	/** Lower-case item ID with value 2131952748 */
	public static final int itemLowerH2 = 2131952748;
	
	/** Lower-case item ID with value 2131952751 */
	public static final int itemLowerI2 = 2131952751;
	
	/** Lower-case item ID with value 2131952752 */
	public static final int itemLowerJ2 = 2131952752;
	
	/** Lower-case item ID with value 2131952753 */
	public static final int itemLowerK2 = 2131952753;
	
	/** Lower-case item ID with value 2131952754 */
	public static final int itemLowerL2 = 2131952754;
	
	/** Lower-case item ID with value 2131952755 */
	public static final int itemLowerM2 = 2131952755;
	
	/** Lower-case item ID with value 2131952756 */
	public static final int itemLowerN2 = 2131952756;
	
	/** Lower-case item ID with value 2131952758 */
	public static final int itemLowerO2 = 2131952758;
	
	/** Lower-case item ID with value 2131952759 */
	public static final int itemLowerP2 = 2131952759;
	
	/** Lower-case item ID with value 2131952760 */
	public static final int itemLowerQ2 = 2131952760;
	
	/** Lower-case item ID with value 2131952762 */
	public static final int itemLowerR2 = 2131952762;
	
	/** Lower-case item ID with value 2131952765 */
	public static final int itemLowerS2 = 2131952765;
	
	/** Lower-case item ID with value 2131952769 */
	public static final int itemLowerT2 = 2131952769;
	
	/** Lower-case item ID with value 2131952770 */
	public static final int itemLowerU2 = 2131952770;
	
	/** Lower-case item ID with value 2131952771 */
	public static final int itemLowerV2 = 2131952771;
	
	/** Lower-case item ID with value 2131952772 */
	public static final int itemLowerW2 = 2131952772;
	
	/** Lower-case item ID with value 2131952773 */
	public static final int itemLowerX2 = 2131952773;
	
	/** Lower-case item ID with value 2131952774 */
	public static final int itemLowerY2 = 2131952774;
	
	/** Lower-case item ID with value 2131952775 */
	public static final int itemLowerZ2 = 2131952775;
    public static final int J = ge.bog.businessbank.R.string.j;
    public static final int a11y_hint_show_status = ge.bog.businessbank.R.string.a11y_hint_show_status;
    public static final int ae_loan_financial_limit_dialog_negative_button_title = ge.bog.businessbank.R.string.ae_loan_financial_limit_dialog_negative_button_title;
    public static final int ae_loan_financial_limit_dialog_positive_button_title = ge.bog.businessbank.R.string.ae_loan_financial_limit_dialog_positive_button_title;
    public static final int ae_loan_financial_limit_dialog_text = ge.bog.businessbank.R.string.ae_loan_financial_limit_dialog_text;
    public static final int amountRangeFormat = ge.bog.businessbank.R.string.amount_range_format;
    public static final int amountTitle = ge.bog.businessbank.R.string.amount_title;
    public static final int branch_title = ge.bog.businessbank.R.string.branch_title;
    public static final int city_title = ge.bog.businessbank.R.string.city_title;
    public static final int commission_amount = ge.bog.businessbank.R.string.commission_amount;
    public static final int common_unknown_error_occurred = ge.bog.businessbank.R.string.common_unknown_error_occurred;
    public static final int district_title = ge.bog.businessbank.R.string.district_title;
    public static final int effectiveRateTitle = ge.bog.businessbank.R.string.effective_rate_title;
    public static final int emptyMessage = ge.bog.businessbank.R.string.empty_message;
    public static final int empty_page_error_text = ge.bog.businessbank.R.string.empty_page_error_text;
    public static final int errorMessage = ge.bog.businessbank.R.string.error_message;
    public static final int feeTitle = ge.bog.businessbank.R.string.fee_title;
    public static final int interestRateTitle = ge.bog.businessbank.R.string.interest_rate_title;
    public static final int interest_amount = ge.bog.businessbank.R.string.interest_amount;
    public static final int irrTitle = ge.bog.businessbank.R.string.irr_title;
    public static final int k = ge.bog.businessbank.R.string.k;
    public static final int l = ge.bog.businessbank.R.string.l;
    public static final int linkAcctNoTitle = ge.bog.businessbank.R.string.link_acct_no_title;
    public static final int loanAmountTitle = ge.bog.businessbank.R.string.loan_amount_title;
    public static final int loanPurposeTitle = ge.bog.businessbank.R.string.loan_purpose_title;
    public static final int loanTypeTitle = ge.bog.businessbank.R.string.loan_type_title;
    public static final int loan_application_agree_subtitle = ge.bog.businessbank.R.string.loan_application_agree_subtitle;
    public static final int loan_application_agree_text = ge.bog.businessbank.R.string.loan_application_agree_text;
    public static final int loan_current_payment = ge.bog.businessbank.R.string.loan_current_payment;
    public static final int loan_error_page_state_text = ge.bog.businessbank.R.string.loan_error_page_state_text;
    public static final int loan_error_page_state_title = ge.bog.businessbank.R.string.loan_error_page_state_title;
    public static final int loan_next_payment = ge.bog.businessbank.R.string.loan_next_payment;
    public static final int loan_offer_details_agree_agreement = ge.bog.businessbank.R.string.loan_offer_details_agree_agreement;
    public static final int loan_offer_details_agree_link_text = ge.bog.businessbank.R.string.loan_offer_details_agree_link_text;
    public static final int loan_offer_details_agree_text = ge.bog.businessbank.R.string.loan_offer_details_agree_text;
    public static final int loan_offer_details_agreement_file_name = ge.bog.businessbank.R.string.loan_offer_details_agreement_file_name;
    public static final int loan_offer_details_agreement_link_text = ge.bog.businessbank.R.string.loan_offer_details_agreement_link_text;
    public static final int loan_offer_details_error_page_state_title = ge.bog.businessbank.R.string.loan_offer_details_error_page_state_title;
    public static final int loan_offer_details_page_title = ge.bog.businessbank.R.string.loan_offer_details_page_title;
    public static final int loan_offer_details_result_page_title = ge.bog.businessbank.R.string.loan_offer_details_result_page_title;
    public static final int loan_offer_details_sign_button = ge.bog.businessbank.R.string.loan_offer_details_sign_button;
    public static final int loan_offer_details_success_page_state_description = ge.bog.businessbank.R.string.loan_offer_details_success_page_state_description;
    public static final int loan_offer_details_success_page_state_title = ge.bog.businessbank.R.string.loan_offer_details_success_page_state_title;
    public static final int loan_pre_contract_button_text = ge.bog.businessbank.R.string.loan_pre_contract_button_text;
    public static final int loan_pre_contract_page_title = ge.bog.businessbank.R.string.loan_pre_contract_page_title;
    public static final int loan_result_page_title = ge.bog.businessbank.R.string.loan_result_page_title;
    public static final int loan_success_page_state_text = ge.bog.businessbank.R.string.loan_success_page_state_text;
    public static final int loan_success_page_state_title = ge.bog.businessbank.R.string.loan_success_page_state_title;
    public static final int loan_term_format = ge.bog.businessbank.R.string.loan_term_format;
    public static final int loans_error = ge.bog.businessbank.R.string.loans_error;
    public static final int m = ge.bog.businessbank.R.string.m;
    public static final int matureDateTitle = ge.bog.businessbank.R.string.mature_date_title;
    public static final int n = ge.bog.businessbank.R.string.n;
    public static final int newPaymentDescription = ge.bog.businessbank.R.string.new_payment_description;
    public static final int newPaymentTitle = ge.bog.businessbank.R.string.new_payment_title;
    public static final int noRecalcDescription = ge.bog.businessbank.R.string.no_recalc_description;
    public static final int noRecalcTitle = ge.bog.businessbank.R.string.no_recalc_title;
    public static final int o = ge.bog.businessbank.R.string.o;
    public static final int p = ge.bog.businessbank.R.string.p;
    public static final int penalty_amount = ge.bog.businessbank.R.string.penalty_amount;
    public static final int planPickerTitle = ge.bog.businessbank.R.string.plan_picker_title;
    public static final int priDayTitle = ge.bog.businessbank.R.string.pri_day_title;
    public static final int principal_amount = ge.bog.businessbank.R.string.principal_amount;
    public static final int q = ge.bog.businessbank.R.string.q;
    public static final int samePaymentDescription = ge.bog.businessbank.R.string.same_payment_description;
    public static final int samePaymentTitle = ge.bog.businessbank.R.string.same_payment_title;
    public static final int termTitle = ge.bog.businessbank.R.string.term_title;
    public static final int totalPaymentTitle = ge.bog.businessbank.R.string.total_payment_title;
    public static final int waitingTitle = ge.bog.businessbank.R.string.waiting_title;
    public static final int yearlyRateTitle = ge.bog.businessbank.R.string.yearly_rate_title;
}
